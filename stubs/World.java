// Stand-in for the game's World (Minecraft 1.4.5): a plain replacement holding a bounded cube of blocks
// (outside it everything reads as air) and a list of entities. Sounds and particles are only counted by
// name, so a run can read what was played and shown.
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class World {
    /** Blocks exist at 0 <= x, y, z < size. */
    public final int size;
    private final byte[] blockIds;
    private final byte[] metadata;
    public final Random rand = new Random();
    public final boolean isRemote;
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    public final Map<String, Integer> soundCounts = new HashMap<String, Integer>();
    public final Map<String, Integer> particleCounts = new HashMap<String, Integer>();
    private final Vec3Pool vec3Pool = new Vec3Pool();
    /** The offsets of a block's six neighbours. */
    private static final int[][] SIDES = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

    public World(int size, boolean isRemote) {
        this.size = size;
        this.isRemote = isRemote;
        blockIds = new byte[size * size * size];
        metadata = new byte[size * size * size];
    }

    private int index(int x, int y, int z) {
        if (x < 0 || y < 0 || z < 0 || x >= size || y >= size || z >= size) {
            return -1;
        }
        return (y * size + z) * size + x;
    }

    public int getBlockId(int x, int y, int z) {
        int i = index(x, y, z);
        return i < 0 ? 0 : blockIds[i] & 0xFF;
    }

    public int getBlockMetadata(int x, int y, int z) {
        int i = index(x, y, z);
        return i < 0 ? 0 : metadata[i];
    }

    /** Whether entities and lines of sight are stopped at this cell. */
    public boolean isBlockSolid(int x, int y, int z) {
        int id = getBlockId(x, y, z);
        return id > 0 && Block.blocksList[id].blockMaterial.isSolid();
    }

    /** Sets the block with metadata 0 and tells the new block it was added; no neighbour is told. */
    public boolean setBlock(int x, int y, int z, int id) {
        int i = index(x, y, z);
        if (i < 0) {
            return false;
        }
        blockIds[i] = (byte) id;
        metadata[i] = 0;
        if (id > 0 && !isRemote) {
            Block.blocksList[id].onBlockAdded(this, x, y, z);
        }
        return true;
    }

    /** Sets the block, then tells the six neighbours which id now stands beside them. */
    public boolean setBlockWithNotify(int x, int y, int z, int id) {
        if (!setBlock(x, y, z, id)) {
            return false;
        }
        for (int[] side : SIDES) {
            int neighbor = getBlockId(x + side[0], y + side[1], z + side[2]);
            if (neighbor > 0 && !isRemote) {
                Block.blocksList[neighbor].onNeighborBlockChange(this, x + side[0], y + side[1], z + side[2], id);
            }
        }
        return true;
    }

    /** Powered when a block beside it provides power. */
    public boolean isBlockIndirectlyGettingPowered(int x, int y, int z) {
        for (int[] side : SIDES) {
            int id = getBlockId(x + side[0], y + side[1], z + side[2]);
            if (id > 0 && Block.blocksList[id].canProvidePower()) {
                return true;
            }
        }
        return false;
    }

    public boolean spawnEntityInWorld(Entity entity) {
        loadedEntityList.add(entity);
        return true;
    }

    /** Ticks every entity once, those spawned during the tick included, then drops the dead. */
    public void updateEntities() {
        for (int i = 0; i < loadedEntityList.size(); i++) {
            Entity entity = loadedEntityList.get(i);
            if (!entity.isDead) {
                entity.onUpdate();
            }
        }
        loadedEntityList.removeIf(entity -> entity.isDead);
    }

    public List getEntitiesWithinAABBExcludingEntity(Entity excluded, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : loadedEntityList) {
            if (entity != excluded && entity.boundingBox.intersectsWith(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    public Vec3Pool getWorldVec3Pool() {
        return vec3Pool;
    }

    /**
     * The share of 27 points spread over the box that have a clear line of sight, free of solid blocks,
     * to the given point.
     */
    public float getBlockDensity(Vec3 from, AxisAlignedBB box) {
        int clear = 0;
        for (int i = 0; i <= 2; i++) {
            for (int j = 0; j <= 2; j++) {
                for (int k = 0; k <= 2; k++) {
                    double x = box.minX + (box.maxX - box.minX) * i / 2.0D;
                    double y = box.minY + (box.maxY - box.minY) * j / 2.0D;
                    double z = box.minZ + (box.maxZ - box.minZ) * k / 2.0D;
                    if (isLineClear(from, x, y, z)) {
                        clear++;
                    }
                }
            }
        }
        return clear / 27.0F;
    }

    private boolean isLineClear(Vec3 from, double x, double y, double z) {
        double dx = x - from.xCoord;
        double dy = y - from.yCoord;
        double dz = z - from.zCoord;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.25D);
        for (int step = 0; step <= steps; step++) {
            double t = steps == 0 ? 0.0D : (double) step / steps;
            if (isBlockSolid(MathHelper.floor_double(from.xCoord + dx * t), MathHelper.floor_double(from.yCoord + dy * t), MathHelper.floor_double(from.zCoord + dz * t))) {
                return false;
            }
        }
        return true;
    }

    public void playSoundAtEntity(Entity entity, String sound, float volume, float pitch) {
        count(soundCounts, sound);
    }

    public void playSoundEffect(double x, double y, double z, String sound, float volume, float pitch) {
        count(soundCounts, sound);
    }

    public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
        count(particleCounts, name);
    }

    private static void count(Map<String, Integer> counts, String name) {
        counts.merge(name, 1, Integer::sum);
    }
}
