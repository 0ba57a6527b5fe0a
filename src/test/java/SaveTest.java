import static org.junit.Assert.*;

import org.junit.Test;

/** A primed entity's fuse goes into the host's save data and comes back. */
public class SaveTest {
    private static void assertFuseSurvivesASave(xv world, Block block, Entity loaded) throws Exception {
        Entity primed = ModHost.prime(world, block, 8, 4, 8);
        for (int tick = 0; tick < 30; tick++) {
            world.updateEntities();
        }
        int fuse = primed.getClass().getField("fuse").getInt(primed);
        assertTrue(fuse <= Byte.MAX_VALUE);
        NBTTagCompound saved = new bq();
        primed.writeToNBT(saved);
        assertEquals((byte) fuse, saved.getByte("Fuse"));

        world.loadedEntityList.clear();
        loaded.readFromNBT(saved);
        assertEquals(primed.posY, loaded.posY, 0.0D);
        world.spawnEntityInWorld(loaded);
        int ticks = 0;
        while (!loaded.isDead) {
            world.updateEntities();
            ticks++;
        }
        assertEquals(fuse + 1, ticks);
        assertEquals(1, ModHost.counted(world.soundCounts, "random.explode"));
    }

    @Test
    public void theFuseOfEitherNameSetSurvivesASave() throws Exception {
        xv world = ModHost.world(16, Block.stone, 4);
        assertFuseSurvivesASave(world, mod_TooMuchTNT.TNTx5, new EntityTNTx5Primed(world));
        world = ModHost.world(16, Block.stone, 4);
        assertFuseSurvivesASave(world, mod_TooMuchTNT.TNTx20, new EntityTNTx20Primed(world));
    }
}
