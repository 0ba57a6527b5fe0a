// Stand-in for the game's World under its obfuscated name (Minecraft 1.4.5): the world the host makes.
// Each obfuscated member is the readable one under the game's name.
import java.util.Random;

public class xv extends World {
    /** isRemote */
    public final boolean J;
    /** rand: the same generator */
    public final Random u;

    public xv(int size, boolean isRemote) {
        super(size, isRemote);
        J = isRemote;
        u = rand;
    }

    /** isBlockIndirectlyGettingPowered */
    public boolean B(int x, int y, int z) {
        return isBlockIndirectlyGettingPowered(x, y, z);
    }

    /** setBlockWithNotify */
    public boolean e(int x, int y, int z, int id) {
        return setBlockWithNotify(x, y, z, id);
    }

    /** spawnEntityInWorld; an lq first hands its obfuscated fields to its readable ones */
    public boolean d(Entity entity) {
        if (entity instanceof lq) {
            ((lq) entity).toReadable();
        }
        return spawnEntityInWorld(entity);
    }

    /** playSoundAtEntity */
    public void a(Entity entity, String sound, float volume, float pitch) {
        playSoundAtEntity(entity, sound, volume, pitch);
    }

    /** spawnParticle */
    public void a(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
        spawnParticle(name, x, y, z, motionX, motionY, motionZ);
    }
}
