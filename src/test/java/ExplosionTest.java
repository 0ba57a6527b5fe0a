/*
 * Sets off each TNT's blast through ModHost.explode, which lights the block with flint and steel,
 * sets the entity's fuse to 0 by reflection and ticks the world once. Every case builds a fresh
 * world, so no state carries between blocks. Stone, sound and particle counts are read after that
 * single tick. The plain bombs are compared with each other, and each special bomb gets a layout
 * shaped to what its blast should keep or change.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Each TNT's own explosion, set off through its block and primed entity. */
public class ExplosionTest {
    /**
     * Compares the exact class, so subclasses are not counted, and skips dead entities, so a
     * primed entity that has already exploded drops out.
     */
    private static long countPrimed(World world, Class<?> type) {
        return world.loadedEntityList.stream().filter(entity -> entity.getClass() == type && !entity.isDead).count();
    }

    private static EntityItem bystander(World world, double x, double y, double z) {
        EntityItem item = new EntityItem(world, x, y, z, new ItemStack(Item.gunpowder, 1));
        world.spawnEntityInWorld(item);
        return item;
    }

    @Test
    public void plainExplosionsGrowWithTheirSizePushEntitiesAndChainPrime() throws Exception {
        Block[] plain = {mod_TooMuchTNT.TNTx5, mod_TooMuchTNT.TNTx20, mod_TooMuchTNT.TNTx100, mod_TooMuchTNT.TNTx500};
        int lastCrater = 0;
        for (Block block : plain) {
            World world = ModHost.world(48, Block.stone, 24);
            int stone = ModHost.count(world, Block.stone);
            // A TNTx5 two blocks away in +z must end up primed rather than just destroyed: its
            // block becomes air and exactly one live EntityTNTx5Primed remains. For this to hold,
            // the bomb's own entity must be dead, even when that bomb is itself a TNTx5.
            world.setBlock(24, 24, 26, mod_TooMuchTNT.TNTx5.blockID);
            // Three blocks east of the bomb's centre at x 24.5, so a positive motionX means the
            // blast pushed it away.
            EntityItem item = bystander(world, 27.5D, 24.5D, 24.5D);
            ModHost.explode(world, block, 24, 24, 24);
            int crater = stone - ModHost.count(world, Block.stone);
            // lastCrater starts at 0, so even TNTx5 must remove stone, and each block in array
            // order must remove strictly more than the one before.
            assertTrue(crater > lastCrater);
            lastCrater = crater;
            assertTrue(item.motionX > 0.0D);
            assertEquals(0, world.getBlockId(24, 24, 26));
            assertEquals(1, countPrimed(world, EntityTNTx5Primed.class));
            // A single explode sound means the chain-primed TNTx5 has not gone off during the one
            // tick.
            assertEquals(1, ModHost.counted(world.soundCounts, "random.explode"));
            assertTrue(ModHost.counted(world.particleCounts, "explode") > 0);
        }
    }

    @Test
    public void theMeteorLeavesAHugeCraterWithFireAndObsidianOnItsFloor() throws Exception {
        World world = ModHost.world(48, Block.stone, 24);
        // A bedrock ceiling at y 30 and walls on the world's edge cells from y 1 to 29 close the
        // box around the counted volume.
        ModHost.fill(world, 0, 30, 0, 47, 30, 47, Block.bedrock);
        ModHost.fill(world, 0, 1, 0, 0, 29, 47, Block.bedrock);
        ModHost.fill(world, 47, 1, 0, 47, 29, 47, Block.bedrock);
        ModHost.fill(world, 0, 1, 0, 47, 29, 0, Block.bedrock);
        ModHost.fill(world, 0, 1, 47, 47, 29, 47, Block.bedrock);
        int stone = ModHost.count(world, Block.stone);
        EntityItem item = bystander(world, 32.5D, 25.0D, 24.5D);
        ModHost.explode(world, mod_TooMuchTNT.MeteorTNT, 24, 24, 24);
        assertTrue(ModHost.count(world, Block.stone) < stone / 4);
        assertTrue(item.motionX > 0.0D);
        // One trigger gives three explode sounds here, against one for each plain bomb.
        assertEquals(3, ModHost.counted(world.soundCounts, "random.explode"));
        assertTrue(ModHost.counted(world.particleCounts, "lava") > 1000);
        assertTrue(ModHost.count(world, Block.fire) > 0);
        assertTrue(ModHost.count(world, Block.obsidian) > 0);
    }

    @Test
    public void vaporizeRemovesWaterAndLavaAndTheIdsItsListLeavesOut() throws Exception {
        World world = ModHost.world(32, Block.stone, 31);
        // The water pocket is 9 by 9 by 9, from 12 to 20 on each axis, with lava replacing it down
        // the column at x 13, z 13. Stone fills everything else below y 31.
        ModHost.fill(world, 12, 12, 12, 20, 20, 20, Block.waterStill);
        ModHost.fill(world, 13, 12, 13, 13, 20, 13, Block.lavaStill);
        // In the pocket's walls, so that they shadow only stone.
        world.setBlock(21, 16, 16, Block.glass.blockID);
        world.setBlock(16, 16, 11, mod_TooMuchTNT.TNTx5.blockID);
        // This second VaporizeTNT sits inside the pocket. It must end as air with exactly one live
        // EntityVaporizeTNTPrimed, the bomb's own entity being dead.
        world.setBlock(13, 18, 19, mod_TooMuchTNT.VaporizeTNT.blockID);
        int stone = ModHost.count(world, Block.stone);
        ModHost.explode(world, mod_TooMuchTNT.VaporizeTNT, 16, 16, 16);
        assertEquals(0, ModHost.count(world, Block.waterStill));
        assertEquals(0, ModHost.count(world, Block.lavaStill));
        // The unchanged stone count shows only liquids were taken. The glass and the TNTx5 at (16,
        // 16, 11) sit just outside the pocket and must both stay.
        assertEquals(stone, ModHost.count(world, Block.stone));
        assertEquals(Block.glass.blockID, world.getBlockId(21, 16, 16));
        assertEquals(mod_TooMuchTNT.TNTx5.blockID, world.getBlockId(16, 16, 11));
        assertEquals(0, world.getBlockId(13, 18, 19));
        assertEquals(1, countPrimed(world, EntityVaporizeTNTPrimed.class));
    }

    /** Stone below y 24 and a dirt hill from y 24 to 27 around the bomb at (24, 24, 24). */
    private static World hill() {
        World world = ModHost.world(48, Block.stone, 24);
        ModHost.fill(world, 16, 24, 16, 32, 27, 32, Block.dirt);
        return world;
    }

    @Test
    public void theFlatBombClearsItsLayerAndAboveAndLeavesTheGroundFlat() throws Exception {
        World world = hill();
        int stone = ModHost.count(world, Block.stone);
        ModHost.explode(world, mod_TooMuchTNT.FlatBomb, 24, 24, 24);
        assertEquals(0, ModHost.count(world, Block.dirt));
        // An equal stone count shows nothing below y 24 was touched.
        assertEquals(stone, ModHost.count(world, Block.stone));
    }

    @Test
    public void theMiningFlatBombPutsTorchesEveryFiveBlocksOnTheFlattenedFloor() throws Exception {
        World world = hill();
        ModHost.explode(world, mod_TooMuchTNT.MiningFlatBomb, 24, 24, 24);
        assertEquals(0, ModHost.count(world, Block.dirt));
        for (int[] cell : new int[][] {{24, 24}, {29, 24}, {24, 19}, {19, 34}}) {
            assertEquals(Block.torchWood.blockID, world.getBlockId(cell[0], 24, cell[1]));
        }
        assertEquals(0, world.getBlockId(25, 24, 24));
        assertEquals(0, world.getBlockId(24, 24, 27));
        // 81 matches a torch at every x and z equal to 4 modulo 5 in 0 to 47. That gives 4, 9,
        // ..., 44, nine values each way, and 9 times 9 is 81.
        assertEquals(ModHost.count(world, Block.torchWood), 81);
    }

    @Test
    public void theHouseTntBuildsAHouse() throws Exception {
        World world = ModHost.world(32, Block.stone, 16);
        ModHost.explode(world, mod_TooMuchTNT.HouseTNT, 16, 16, 16);
        int cobblestone = Block.cobblestone.blockID;
        // Expects a 7 by 7 cobblestone floor at y 15 and roof at y 20, both centred on the bomb.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                assertEquals(cobblestone, world.getBlockId(16 + dx, 15, 16 + dz));
                assertEquals(cobblestone, world.getBlockId(16 + dx, 20, 16 + dz));
            }
        }
        assertEquals(cobblestone, world.getBlockId(13, 18, 14));
        assertEquals(0, world.getBlockId(15, 18, 16));
        // Glass sits at y 17 in the west, east and north walls. The south side at z 19 is air at y
        // 16 and 17, leaving a doorway two blocks high.
        assertEquals(Block.glass.blockID, world.getBlockId(13, 17, 16));
        assertEquals(Block.glass.blockID, world.getBlockId(19, 17, 16));
        assertEquals(Block.glass.blockID, world.getBlockId(16, 17, 13));
        assertEquals(0, world.getBlockId(16, 16, 19));
        assertEquals(0, world.getBlockId(16, 17, 19));
        assertEquals(Block.workbench.blockID, world.getBlockId(16, 16, 14));
        assertEquals(Block.torchWood.blockID, world.getBlockId(14, 16, 14));
        assertEquals(Block.torchWood.blockID, world.getBlockId(18, 16, 14));
    }

    @Test
    public void theOceanTntFillsItsCraterWithWaterUpToItsLayer() throws Exception {
        World world = ModHost.world(48, Block.stone, 24);
        ModHost.explode(world, mod_TooMuchTNT.OceanTNT, 24, 24, 24);
        assertEquals(Block.waterStill.blockID, world.getBlockId(24, 23, 24));
        assertEquals(Block.waterStill.blockID, world.getBlockId(24, 24, 24));
        assertEquals(0, world.getBlockId(24, 25, 24));
        for (int x = 0; x < 48; x++) {
            for (int z = 0; z < 48; z++) {
                assertEquals(0, world.getBlockId(x, 25, z));
                // Outside the crater, y 23 is still stone, so any air cell in that layer is a
                // crater cell the water did not reach.
                if (world.getBlockId(x, 23, z) == 0) {
                    fail("crater cell left dry at " + x + ", 23, " + z);
                }
            }
        }
    }
}
