// Stand-in for ModLoader's BaseMod: what a mod offers the host.
import java.util.Map;
import java.util.Random;

public abstract class BaseMod {
    public abstract void load();

    public abstract String getVersion();

    /** Maps entity classes to their renderers. */
    public void addRenderer(Map map) {
    }

    /** Called once for each 16x16 chunk the host populates, with its block coordinates. */
    public void generateSurface(World world, Random random, int chunkX, int chunkZ) {
    }
}
