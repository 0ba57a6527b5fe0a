// Stand-in for the game's Block (Minecraft 1.4.5): a plain replacement with only what the mod and the
// stand-in world call. The host's vanilla blocks are listed here with plain hardness and resistance.
import java.util.Random;

/**
 * Registers each block in blocksList by id at construction, rejecting a taken id, and sets it up
 * through chained setters.
 */
public class Block {
    public static final Block[] blocksList = new Block[4096];
    public static final boolean[] opaqueCubeLookup = new boolean[4096];

    public static final Block stone = new Block(1, 1, Material.rock).setHardness(1.5F).setResistance(6.0F).setBlockName("stone");
    public static final Block grass = new Block(2, 3, Material.ground).setHardness(0.6F).setBlockName("grass");
    public static final Block dirt = new Block(3, 2, Material.ground).setHardness(0.5F).setBlockName("dirt");
    public static final Block cobblestone = new Block(4, 16, Material.rock).setHardness(2.0F).setResistance(6.0F).setBlockName("cobblestone");
    public static final Block bedrock = new Block(7, 17, Material.rock).setResistance(6000000.0F).setBlockName("bedrock");
    public static final Block waterMoving = new Block(8, 205, Material.water).setHardness(100.0F).setBlockName("water");
    public static final Block waterStill = new Block(9, 205, Material.water).setHardness(100.0F).setBlockName("water");
    public static final Block lavaMoving = new Block(10, 237, Material.lava).setHardness(100.0F).setBlockName("lava");
    public static final Block lavaStill = new Block(11, 237, Material.lava).setHardness(100.0F).setBlockName("lava");
    public static final Block sand = new Block(12, 18, Material.ground).setHardness(0.5F).setBlockName("sand");
    public static final Block glass = new Block(20, 49, Material.glass).setHardness(0.3F).setBlockName("glass");
    public static final Block tnt = new Block(46, 8, Material.rock).setHardness(0.0F).setBlockName("tnt");
    public static final Block obsidian = new Block(49, 37, Material.rock).setHardness(50.0F).setResistance(1200.0F).setBlockName("obsidian");
    public static final Block torchWood = new Block(50, 80, Material.circuits).setHardness(0.0F).setBlockName("torch");
    public static final Block fire = new Block(51, 31, Material.fire).setHardness(0.0F).setBlockName("fire");
    public static final Block workbench = new Block(58, 59, Material.wood).setHardness(2.5F).setBlockName("workbench");
    public static final Block torchRedstoneActive = new Block(76, 99, Material.circuits) {
        public boolean canProvidePower() {
            return true;
        }
    }.setHardness(0.0F).setBlockName("redstone torch");

    public final int blockID;
    public int blockIndexInTexture;
    public final Material blockMaterial;
    public float blockHardness;
    public float blockResistance;
    public int lightValue;
    public String blockName;
    public CreativeTabs creativeTab;

    public Block(int id, int texture, Material material) {
        if (blocksList[id] != null) {
            throw new IllegalArgumentException("Block id " + id + " is already taken by " + blocksList[id].blockName);
        }
        blockID = id;
        blockIndexInTexture = texture;
        blockMaterial = material;
        blocksList[id] = this;
        opaqueCubeLookup[id] = material.isOpaque();
    }

    /** Sets how long the block takes to break; the resistance is raised to at least the hardness. */
    public Block setHardness(float hardness) {
        blockHardness = hardness;
        // Vanilla raises the resistance to at least five times the hardness; this stub raises it
        // only to the hardness, so dirt ends at 0.5 rather than 2.5.
        blockResistance = Math.max(blockResistance, hardness);
        return this;
    }

    public Block setResistance(float resistance) {
        // Vanilla stores three times the value given; this stub stores it as is.
        blockResistance = resistance;
        return this;
    }

    public Block setLightValue(float light) {
        lightValue = (int) (15.0F * light);
        return this;
    }

    public Block setCreativeTab(CreativeTabs tab) {
        creativeTab = tab;
        return this;
    }

    public Block setBlockName(String name) {
        blockName = name;
        return this;
    }

    /** How much power a ray of an explosion loses in this block. */
    public float getExplosionResistance(Entity exploder) {
        // Vanilla returns the stored resistance divided by five; this stub returns it unchanged.
        return blockResistance;
    }

    public int getBlockTextureFromSide(int side) {
        return blockIndexInTexture;
    }

    public void onBlockAdded(World world, int x, int y, int z) {
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
    }

    public int quantityDropped(Random random) {
        return 1;
    }

    public int idDropped(int metadata, Random random) {
        return blockID;
    }

    public void onBlockDestroyedByExplosion(World world, int x, int y, int z) {
    }

    public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int metadata) {
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
    }

    public boolean canProvidePower() {
        return false;
    }
}
