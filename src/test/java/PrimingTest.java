/*
 * Tries each way of lighting a block against all ten TNT blocks, each on a fresh 16-block world
 * with the block on the surface at (8, 4, 8). primedBy reads each outcome as all or nothing and
 * counts the primed blocks, and each case expects 10 or 0. The explosion and remote-world cases
 * are checked separately.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Each TNT block is primed by every trigger that the block's code answers, and by nothing else. */
public class PrimingTest {
    interface Trigger {
        void fire(World world, Block block, int x, int y, int z);
    }

    /** Runs the trigger on a fresh world for each of the ten blocks; returns how many were primed. */
    private static int primedBy(Trigger trigger) {
        int primed = 0;
        for (int i = 0; i < ModHost.TNT.length; i++) {
            World world = ModHost.world(16, Block.stone, 4);
            trigger.fire(world, ModHost.TNT[i], 8, 4, 8);
            boolean gone = world.getBlockId(8, 4, 8) == 0;
            // Arrows are skipped because the arrow trigger spawns one; any other entity is taken
            // to be the primed one.
            Entity entity = world.loadedEntityList.stream().filter(e -> !(e instanceof EntityArrow)).findFirst().orElse(null);
            // Primed means the block turned to air and an entity appeared, with that block's
            // primed class and exactly one fuse sound. Any other outcome must leave the block in
            // place and no entity, so a half-primed result fails.
            if (gone && entity != null) {
                assertEquals(ModHost.PRIMED[i], entity.getClass());
                assertEquals(1, ModHost.counted(world.soundCounts, "random.fuse"));
                primed++;
            } else {
                assertFalse(gone);
                assertNull(entity);
            }
        }
        return primed;
    }

    private static Trigger holding(final Item item) {
        return (world, block, x, y, z) -> {
            world.setBlockWithNotify(x, y, z, block.blockID);
            EntityPlayer player = new EntityPlayer(world);
            // A null item stands for an empty hand.
            player.currentItem = item == null ? null : new ItemStack(item, 1);
            player.rightClickBlock(x, y, z, 1);
        };
    }

    private static Trigger arrow(final boolean burning) {
        return (world, block, x, y, z) -> {
            world.setBlockWithNotify(x, y, z, block.blockID);
            EntityArrow arrow = new EntityArrow(world);
            // Starts two blocks above the block's centre and falls one block per tick, so five
            // ticks must bring it to the block.
            arrow.setPosition(x + 0.5D, y + 2.5D, z + 0.5D);
            arrow.motionY = -1.0D;
            arrow.setFire(burning ? 5 : 0);
            world.spawnEntityInWorld(arrow);
            for (int tick = 0; tick < 5; tick++) {
                world.updateEntities();
            }
        };
    }

    @Test
    public void flintAndSteelPrimesEachBlock() {
        assertEquals(10, primedBy(holding(Item.flintAndSteel)));
    }

    @Test
    public void anotherItemOrAnEmptyHandPrimesNothing() {
        assertEquals(0, primedBy(holding(Item.gunpowder)));
        assertEquals(0, primedBy(holding(null)));
    }

    @Test
    public void redstonePowerPrimesWhenPlacedAndWhenPlacedBeside() {
        assertEquals(10, primedBy((world, block, x, y, z) -> {
            // The torch goes in first, so the block must find the power as it is placed.
            world.setBlockWithNotify(x, y, z + 1, Block.torchRedstoneActive.blockID);
            world.setBlockWithNotify(x, y, z, block.blockID);
        }));
        assertEquals(10, primedBy((world, block, x, y, z) -> {
            // The block goes in first, so the torch placed beside it must prime it through a
            // neighbour change.
            world.setBlockWithNotify(x, y, z, block.blockID);
            world.setBlockWithNotify(x - 1, y, z, Block.torchRedstoneActive.blockID);
        }));
    }

    @Test
    public void aNeighbourThatGivesNoPowerPrimesNothing() {
        assertEquals(0, primedBy((world, block, x, y, z) -> {
            world.setBlockWithNotify(x, y, z, block.blockID);
            world.setBlockWithNotify(x - 1, y, z, Block.torchWood.blockID);
        }));
    }

    @Test
    public void aBurningArrowPrimesAndAnUnlitOneDoesNot() {
        assertEquals(10, primedBy(arrow(true)));
        assertEquals(0, primedBy(arrow(false)));
    }

    @Test
    public void anExplosionPrimesWithAShortenedRandomFuse() throws Exception {
        for (int i = 0; i < ModHost.TNT.length; i++) {
            World world = ModHost.world(16, Block.stone, 4);
            world.setBlockWithNotify(8, 4, 8, ModHost.TNT[i].blockID);
            // The blast is centred two blocks off the block in +z with size 4, and both of its
            // steps run on the world.
            ExplosionTNTx5 explosion = new ExplosionTNTx5(world, null, 8.5D, 4.5D, 10.5D, 4.0F);
            explosion.doExplosionA();
            explosion.doExplosionB(true);
            assertEquals(0, world.getBlockId(8, 4, 8));
            assertEquals(1, world.loadedEntityList.size());
            Entity primed = world.loadedEntityList.get(0);
            assertEquals(ModHost.PRIMED[i], primed.getClass());
            int fuse = primed.getClass().getField("fuse").getInt(primed);
            int full = ModHost.FUSE[i];
            // The fuse must fall in [full/8, full/8 + full/4) with integer division; for TNTx5's
            // 100 that is 12 to 36.
            assertTrue(fuse >= full / 8 && fuse < full / 8 + full / 4);
            // An explosion primes the block without the fuse sound.
            assertEquals(0, ModHost.counted(world.soundCounts, "random.fuse"));
        }
    }

    @Test
    public void aRemoteWorldPrimesNothing() {
        World world = new World(16, true);
        world.setBlock(8, 4, 8, mod_TooMuchTNT.TNTx20.blockID);
        EntityPlayer player = new EntityPlayer(world);
        player.currentItem = new ItemStack(Item.flintAndSteel, 1);
        // The right-click is still reported as handled, yet the remote world gets no entity.
        assertTrue(player.rightClickBlock(8, 4, 8, 1));
        assertTrue(world.loadedEntityList.isEmpty());
    }
}
