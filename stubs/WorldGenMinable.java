// Stand-in for the game's WorldGenMinable (Minecraft 1.4.5): a vein that wanders from its start and
// turns the stone it meets into its block.
import java.util.Random;

public class WorldGenMinable {
    private final int minableBlockId;
    private final int numberOfBlocks;

    public WorldGenMinable(int blockId, int count) {
        minableBlockId = blockId;
        numberOfBlocks = count;
    }

    /** Places up to count blocks, only where stone stood; true when it placed any. */
    public boolean generate(World world, Random random, int x, int y, int z) {
        boolean placed = false;
        for (int i = 0; i < numberOfBlocks; i++) {
            if (world.getBlockId(x, y, z) == Block.stone.blockID) {
                world.setBlock(x, y, z, minableBlockId);
                placed = true;
            }
            int step = random.nextBoolean() ? 1 : -1;
            switch (random.nextInt(3)) {
                case 0: x += step; break;
                case 1: y += step; break;
                default: z += step; break;
            }
        }
        return placed;
    }
}
