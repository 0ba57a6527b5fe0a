// Stand-in for the game's RenderManager (Minecraft 1.4.5): finds each entity's renderer and draws it.
import java.util.HashMap;
import java.util.Map;

public class RenderManager {
    public static final RenderManager instance = new RenderManager();

    /** Entity class to renderer, filled by each mod's addRenderer. */
    public final Map entityRenderMap = new HashMap();

    public Render getEntityRenderObject(Entity entity) {
        return (Render) entityRenderMap.get(entity.getClass());
    }

    /** Draws the entity through its renderer; false when none is mapped to its class. */
    public boolean renderEntity(Entity entity, float partialTicks) {
        Render render = getEntityRenderObject(entity);
        if (render == null) {
            return false;
        }
        render.doRender(entity, entity.posX, entity.posY, entity.posZ, 0.0F, partialTicks);
        return true;
    }
}
