// Stand-in for the game's RenderBlocks (Minecraft 1.4.5). There is no screen: drawing a block records the
// texture slot that each of its six sides shows.
public class RenderBlocks {
    public Block drawnBlock;
    public final int[] drawnFaces = new int[6];

    public void renderBlockAsItem(Block block, int metadata, float brightness) {
        drawnBlock = block;
        for (int side = 0; side < 6; side++) {
            drawnFaces[side] = block.getBlockTextureFromSide(side);
        }
    }
}
