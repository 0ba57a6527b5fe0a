import java.util.Map;
import java.util.TreeMap;

/**
 * The start: plays the host's part for one blast. It makes a small flat world, loads the mod
 * through the stand-in ModLoader, places the named block on the surface, lights it by the named
 * trigger, ticks until no primed entity is left and prints what the blast changed.
 */
public class TooMuchTNTStart {
    static final String USAGE = "usage: TooMuchTNTStart <TNTx5|TNTx20|TNTx100|TNTx500|MeteorTNT|FlatBomb|HouseTNT|VaporizeTNT|MiningFlatBomb|OceanTNT> <flint|redstone|arrow>";
    static final int SIZE = 128;
    static final int SURFACE = 64;

    public static void main(String[] args) throws Exception {
        ModLoader.loadMod("mod_TooMuchTNT");
        Block block = args.length == 2 ? blockNamed(args[0]) : null;
        if (block == null || block == mod_TooMuchTNT.GunpowderOre || !args[1].matches("flint|redstone|arrow")) {
            System.out.println(USAGE);
            return;
        }
        World world = flatWorld();
        System.out.println("Sulfur Ore placed by generation: " + countBlocks(world, mod_TooMuchTNT.GunpowderOre.blockID));
        byte[] before = snapshot(world);
        int x = SIZE / 2;
        int z = SIZE / 2;
        world.setBlockWithNotify(x, SURFACE, z, block.blockID);
        int ticks = light(world, args[1], x, z);
        while (world.loadedEntityList.stream().anyMatch(entity -> !(entity instanceof EntityArrow))) {
            world.updateEntities();
            ticks++;
        }
        System.out.println(args[0] + " lit by " + args[1] + ": no primed entity left after " + ticks + " ticks");
        report(before, world);
    }

    static Block blockNamed(String name) {
        for (Map.Entry<Object, String> entry : ModLoader.names.entrySet()) {
            if (entry.getValue().equals(name) && entry.getKey() instanceof Block) {
                return (Block) entry.getKey();
            }
        }
        return null;
    }

    /** Bedrock, stone, dirt and grass up to the surface with a pond and a mound, each chunk then populated by the mods. */
    static World flatWorld() {
        World world = new World(SIZE, false);
        for (int x = 0; x < SIZE; x++) {
            for (int z = 0; z < SIZE; z++) {
                world.setBlock(x, 0, z, Block.bedrock.blockID);
                for (int y = 1; y < SURFACE; y++) {
                    world.setBlock(x, y, z, y < SURFACE - 4 ? Block.stone.blockID : y < SURFACE - 1 ? Block.dirt.blockID : Block.grass.blockID);
                }
            }
        }
        // Near the centre: a pond of still water sunk into the ground on one side, a mound of dirt on the other.
        for (int dx = 4; dx <= 6; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = 0; dy < 3; dy++) {
                    world.setBlock(SIZE / 2 - dx, SURFACE - 1 - dy, SIZE / 2 + dz, Block.waterStill.blockID);
                    world.setBlock(SIZE / 2 + dx, SURFACE + dy / 2, SIZE / 2 + dz, Block.dirt.blockID);
                }
            }
        }
        for (int chunkX = 0; chunkX < SIZE; chunkX += 16) {
            for (int chunkZ = 0; chunkZ < SIZE; chunkZ += 16) {
                ModLoader.populateChunk(world, chunkX, chunkZ);
            }
        }
        return world;
    }

    /** Lights the block and returns the ticks that took. */
    static int light(World world, String trigger, int x, int z) {
        int ticks = 0;
        if (trigger.equals("flint")) {
            EntityPlayer player = new EntityPlayer(world);
            player.currentItem = new ItemStack(Item.flintAndSteel, 1);
            player.rightClickBlock(x, SURFACE, z, 1);
        } else if (trigger.equals("redstone")) {
            world.setBlockWithNotify(x + 1, SURFACE, z, Block.torchRedstoneActive.blockID);
        } else {
            EntityArrow arrow = new EntityArrow(world);
            arrow.setPosition(x + 0.5D, SURFACE + 3.5D, z + 0.5D);
            arrow.motionY = -1.0D;
            arrow.setFire(5);
            world.spawnEntityInWorld(arrow);
            for (; arrow.motionY != 0.0D; ticks++) {
                world.updateEntities();
            }
        }
        return ticks;
    }

    static byte[] snapshot(World world) {
        byte[] ids = new byte[SIZE * SIZE * SIZE];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (byte) world.getBlockId(i % SIZE, i / SIZE / SIZE, i / SIZE % SIZE);
        }
        return ids;
    }

    static int countBlocks(World world, int id) {
        int count = 0;
        for (byte blockId : snapshot(world)) {
            count += (blockId & 0xFF) == id ? 1 : 0;
        }
        return count;
    }

    static void report(byte[] before, World world) {
        byte[] after = snapshot(world);
        Map<String, Integer> removed = new TreeMap<String, Integer>();
        Map<String, Integer> placed = new TreeMap<String, Integer>();
        for (int i = 0; i < after.length; i++) {
            if (before[i] != after[i]) {
                if (before[i] != 0) {
                    removed.merge(Block.blocksList[before[i] & 0xFF].blockName, 1, Integer::sum);
                }
                if (after[i] != 0) {
                    placed.merge(Block.blocksList[after[i] & 0xFF].blockName, 1, Integer::sum);
                }
            }
        }
        System.out.println("blocks removed: " + removed);
        System.out.println("blocks placed: " + placed);
        System.out.println("sounds: " + new TreeMap<String, Integer>(world.soundCounts));
    }
}
