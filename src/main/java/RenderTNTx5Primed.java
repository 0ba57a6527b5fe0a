/**
 * Draws a primed TNTx5 as its block, with the block's face textures from /terrain.png.
 */
public class RenderTNTx5Primed extends Render {
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		loadTexture("/terrain.png");
		renderBlocks.renderBlockAsItem(mod_TooMuchTNT.TNTx5, 0, 1.0F);
	}
}
