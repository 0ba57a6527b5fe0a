/*
 * Checks the mod's blocks in a host world: which texture index each face shows, what breaking by
 * hand drops, and that chunk population turns stone, and only stone, into sulfur ore spread across
 * each chunk.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Faces, drops and the sulfur ore's generation. */
public class BlockTest {
    @Test
    public void eachBlockShowsItsFaceOnEachSide() {
        // Rows follow the order of ModHost.TNT, bottom face first and then top, so reordering that
        // array means reordering these rows.
        int[][] bottomTop = {{10, 9}, {10, 9}, {10, 9}, {10, 9}, {mod_TooMuchTNT.MeteorTNTside0, mod_TooMuchTNT.MeteorTNTside1},
            {10, mod_TooMuchTNT.FlatBombside1}, {10, 9}, {mod_TooMuchTNT.VaporizeTNTside0, mod_TooMuchTNT.VaporizeTNTside1},
            {10, mod_TooMuchTNT.MiningFlatBombside1}, {mod_TooMuchTNT.OceanTNTside0, mod_TooMuchTNT.OceanTNTside1}};
        for (int i = 0; i < ModHost.TNT.length; i++) {
            Block block = ModHost.TNT[i];
            assertEquals(bottomTop[i][0], block.getBlockTextureFromSide(0));
            assertEquals(bottomTop[i][1], block.getBlockTextureFromSide(1));
            // Sides 2 to 5 must all fall back to the block's own index.
            for (int side = 2; side < 6; side++) {
                assertEquals(block.blockIndexInTexture, block.getBlockTextureFromSide(side));
            }
        }
        // The ore shows one index on all six faces.
        for (int side = 0; side < 6; side++) {
            assertEquals(mod_TooMuchTNT.GunpowderOre.blockIndexInTexture, mod_TooMuchTNT.GunpowderOre.getBlockTextureFromSide(side));
        }
    }

    /**
     * Places the block, breaks it as a player, and returns the only entity left, which has to be
     * the dropped item.
     */
    private static EntityItem breakByHand(World world, Block block) {
        world.setBlockWithNotify(8, 4, 8, block.blockID);
        assertTrue(new EntityPlayer(world).breakBlock(8, 4, 8));
        assertEquals(0, world.getBlockId(8, 4, 8));
        assertEquals(1, world.loadedEntityList.size());
        return (EntityItem) world.loadedEntityList.get(0);
    }

    @Test
    public void aTntBlockBrokenByHandIsNotPrimedAndDropsItself() {
        // Only one entity may appear, so a primed entity spawned beside the drop fails the check
        // in breakByHand.
        for (Block block : ModHost.TNT) {
            EntityItem drop = breakByHand(ModHost.world(16, Block.stone, 4), block);
            assertEquals(block.blockID, drop.item.itemID);
            assertEquals(1, drop.item.stackSize);
        }
    }

    @Test
    public void minedSulfurOreDropsGunpowder() {
        EntityItem drop = breakByHand(ModHost.world(16, Block.stone, 4), mod_TooMuchTNT.GunpowderOre);
        assertEquals(Item.gunpowder.itemID, drop.item.itemID);
    }

    @Test
    public void generationPlacesSulfurOreOnlyWhereStoneWas() {
        World world = ModHost.world(64, Block.stone, 64);
        // Dirt in layers 1 to 15 must survive, 64 × 64 × 15 = 61440 blocks, while the ore may only
        // take stone's place.
        ModHost.fill(world, 0, 1, 0, 63, 15, 63, Block.dirt);
        int stone = ModHost.count(world, Block.stone);
        // A fixed seed makes the ore placement the same on every run.
        world.rand.setSeed(0L);
        for (int chunkX = 0; chunkX < 64; chunkX += 16) {
            for (int chunkZ = 0; chunkZ < 64; chunkZ += 16) {
                ModLoader.populateChunk(world, chunkX, chunkZ);
            }
        }
        int ore = ModHost.count(world, mod_TooMuchTNT.GunpowderOre);
        assertTrue(ore > 0);
        assertEquals(stone, ModHost.count(world, Block.stone) + ore);
        assertEquals(64 * 64 * 15, ModHost.count(world, Block.dirt));
        int farFromCorners = 0;
        for (int x = 0; x < 64; x++) {
            for (int z = 0; z < 64; z++) {
                for (int y = 0; y < 64; y++) {
                    if (x % 16 >= 8 && z % 16 >= 8 && world.getBlockId(x, y, z) == mod_TooMuchTNT.GunpowderOre.blockID) {
                        farFromCorners++;
                    }
                }
            }
        }
        // A quarter of each chunk lies 8 or more blocks from its corner on both x and z.
        assertTrue(farFromCorners * 10 > ore);
    }
}
