/*
 * Primes a block, ticks it 20 times and writes the entity to NBT. It then loads that data into a
 * new entity of the same class and checks the loaded entity burns exactly the saved fuse before
 * exploding.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** A primed entity's fuse goes into the host's save data and comes back. */
public class SaveTest {
    /** Returns the fuse the entity had left when it was saved. */
    private static int assertFuseSurvivesASave(World world, Block block, Entity loaded) throws Exception {
        Entity primed = ModHost.prime(world, block, 8, 4, 8);
        for (int tick = 0; tick < 20; tick++) {
            world.updateEntities();
        }
        int fuse = primed.getClass().getField("fuse").getInt(primed);
        NBTTagCompound saved = new NBTTagCompound();
        primed.writeToNBT(saved);

        // The original entity is removed first, so only the loaded one can explode.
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
        return fuse;
    }

    @Test
    public void theFuseOfEitherNameSetSurvivesASave() throws Exception {
        World world = ModHost.world(16, Block.stone, 4);
        // After 20 ticks TNTx5 has 80 left, within a byte's 127. TNTx100 and TNTx20 have 230 and
        // 130 left, both beyond it.
        assertTrue(assertFuseSurvivesASave(world, mod_TooMuchTNT.TNTx5, new EntityTNTx5Primed(world)) <= Byte.MAX_VALUE);
        world = ModHost.world(16, Block.stone, 4);
        assertTrue(assertFuseSurvivesASave(world, mod_TooMuchTNT.TNTx100, new EntityTNTx100Primed(world)) > Byte.MAX_VALUE);
        world = ModHost.world(16, Block.stone, 4);
        assertTrue(assertFuseSurvivesASave(world, mod_TooMuchTNT.TNTx20, new EntityTNTx20Primed(world)) > Byte.MAX_VALUE);
    }
}
