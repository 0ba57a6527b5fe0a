// Stand-in for the game's Render (Minecraft 1.4.5). There is no screen: binding a texture records its name.
public abstract class Render {
    protected RenderBlocks renderBlocks = new RenderBlocks();
    public String boundTexture;

    protected void loadTexture(String texture) {
        boundTexture = texture;
    }

    public abstract void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks);
}
