import java.util.Map;

/**
 * Plays the host for the tests: loads the mod once through the stand-in ModLoader and makes small
 * worlds.
 */
final class ModHost {
    static final mod_TooMuchTNT MOD;

    static {
        try {
            MOD = (mod_TooMuchTNT) ModLoader.loadMod("mod_TooMuchTNT");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static final Block[] TNT = {mod_TooMuchTNT.TNTx5, mod_TooMuchTNT.TNTx20, mod_TooMuchTNT.TNTx100, mod_TooMuchTNT.TNTx500, mod_TooMuchTNT.MeteorTNT,
        mod_TooMuchTNT.FlatBomb, mod_TooMuchTNT.HouseTNT, mod_TooMuchTNT.VaporizeTNT, mod_TooMuchTNT.MiningFlatBomb, mod_TooMuchTNT.OceanTNT};
    static final Class<?>[] PRIMED = {EntityTNTx5Primed.class, EntityTNTx20Primed.class, EntityTNTx100Primed.class, EntityTNTx500Primed.class,
        EntityMeteorTNTPrimed.class, EntityFlatBombPrimed.class, EntityHouseTNTPrimed.class, EntityVaporizeTNTPrimed.class,
        EntityMiningFlatBombPrimed.class, EntityOceanTNTPrimed.class};
    static final int[] FUSE = {100, 150, 250, 350, 400, 80, 80, 100, 100, 250};

    private ModHost() {
    }

    /** A world of the given size: bedrock at y 0, then the given block below y = top. */
    static World world(int size, Block ground, int top) {
        World world = new World(size, false);
        fill(world, 0, 0, 0, size - 1, 0, size - 1, Block.bedrock);
        fill(world, 0, 1, 0, size - 1, top - 1, size - 1, ground);
        return world;
    }

    static void fill(World world, int x0, int y0, int z0, int x1, int y1, int z1, Block block) {
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    world.setBlock(x, y, z, block == null ? 0 : block.blockID);
                }
            }
        }
    }

    static int count(World world, Block block) {
        int count = 0;
        for (int x = 0; x < world.size; x++) {
            for (int y = 0; y < world.size; y++) {
                for (int z = 0; z < world.size; z++) {
                    count += world.getBlockId(x, y, z) == block.blockID ? 1 : 0;
                }
            }
        }
        return count;
    }

    static int counted(Map<String, Integer> counts, String name) {
        return counts.getOrDefault(name, 0);
    }

    /** Places the block and lights it with flint and steel; returns the primed entity. */
    static Entity prime(World world, Block block, int x, int y, int z) {
        world.setBlockWithNotify(x, y, z, block.blockID);
        EntityPlayer player = new EntityPlayer(world);
        player.currentItem = new ItemStack(Item.flintAndSteel, 1);
        player.rightClickBlock(x, y, z, 1);
        return world.loadedEntityList.get(world.loadedEntityList.size() - 1);
    }

    /** Primes the block and lets its entity explode on its next tick. */
    static void explode(World world, Block block, int x, int y, int z) throws ReflectiveOperationException {
        Entity primed = prime(world, block, x, y, z);
        primed.getClass().getField("fuse").setInt(primed, 0);
        world.updateEntities();
    }
}
