/**
 * Draws a primed TNTx500 as its block, with the block's face textures from /terrain.png.
 */
public class RenderTNTx500Primed extends Render {
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		loadTexture("/terrain.png");
		renderBlocks.renderBlockAsItem(mod_TooMuchTNT.TNTx500, 0, 1.0F);
	}
}
