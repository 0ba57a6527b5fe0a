/**
 * Draws a primed TNTx20 as its block, with the block's face textures from /terrain.png.
 */
public class RenderTNTx20Primed extends Render {
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		loadTexture("/terrain.png");
		renderBlocks.renderBlockAsItem(mod_TooMuchTNT.TNTx20, 0, 1.0F);
	}
}
