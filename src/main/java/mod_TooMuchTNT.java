/*
 * ModLoader mod that defines eleven blocks and gives them slots in the terrain texture atlas. It
 * registers the blocks with names and crafting recipes, maps nine primed-entity classes to
 * renderers, and seeds each generated chunk with ore veins. The block objects are built during
 * static initialisation, the constructor assigns textures, and load does registration and recipes.
 */
import java.util.Map;
import java.util.Random;

public class mod_TooMuchTNT extends BaseMod {
	/**
	 * Each field is marked as a ModLoader property and holds one block's ID; the defaults run from
	 * 170 to 180, one per block.
	 */
	@MLProp()
	public static int TNTx5ID = 170;
	@MLProp()	
	public static int TNTx20ID = 171;
	@MLProp()	
	public static int TNTx100ID = 172;
	@MLProp()	
	public static int TNTx500ID = 173;
	@MLProp()	
	public static int MeteorTNTID = 174;
	@MLProp()	
	public static int FlatBombID = 175;
	@MLProp()	
	public static int HouseTNTID = 176;
	@MLProp()	
	public static int VaporizeTNTID = 177;
	@MLProp()
	public static int MiningFlatBombID = 178;
	@MLProp()
	public static int GunpowderOreID = 179;
	@MLProp()
	public static int OceanTNTID = 180;

	/**
	 * Java runs these static initialisers in textual order after the ID fields, so each block is
	 * built with the ID value present at class initialisation. Hardness 0 lets each TNT block
	 * break at once.
	 */
	public static final Block TNTx5 = new BlockTNTx5(TNTx5ID, 0).setHardness(0.0F).setBlockName("tntx5");
	public static final Block TNTx20 = new BlockTNTx20(TNTx20ID, 0).setHardness(0.0F).setBlockName("tntx20");	
	public static final Block TNTx100 = new BlockTNTx100(TNTx100ID, 0).setHardness(0.0F).setBlockName("tntx100");	
	public static final Block TNTx500 = new BlockTNTx500(TNTx500ID, 0).setHardness(0.0F).setBlockName("tntx500");
	public static final Block MeteorTNT = new BlockMeteorTNT(MeteorTNTID, 0).setLightValue(0.5F).setHardness(0.0F).setBlockName("meteortnt");
	public static final Block FlatBomb = new BlockFlatBomb(FlatBombID, 0).setHardness(0.0F).setBlockName("flatbomb");	
	public static final Block HouseTNT = new BlockHouseTNT(HouseTNTID, 0).setHardness(0.0F).setBlockName("housetnt");	
	public static final Block VaporizeTNT = new BlockVaporizeTNT(VaporizeTNTID, 0).setHardness(0.0F).setBlockName("vaporizetnt");
	public static final Block MiningFlatBomb = new BlockMiningFlatBomb(MiningFlatBombID, 0).setHardness(0.0F).setBlockName("miningflatbomb");
	/**
	 * The ore is the only block here with non-zero hardness (3) and an explicit explosion
	 * resistance (5).
	 */
	public static final  Block GunpowderOre = (new BlockGunpowderOre(GunpowderOreID, 0).setHardness(3.0F).setResistance(5F).setBlockName("gunpowderore"));
	public static final Block OceanTNT = new BlockOceanTNT(OceanTNTID, 0).setHardness(0.0F).setBlockName("oceantnt");	

	/**
	 * Atlas indices of extra face textures, filled in the constructor and kept separate from each
	 * block's main blockIndexInTexture.
	 */
	public static int  MeteorTNTside0;
	public static int  MeteorTNTside1;
	public static int  FlatBombside1;
	public static int  VaporizeTNTside0;
	public static int  VaporizeTNTside1;
	public static int  MiningFlatBombside1;
	public static int  OceanTNTside0;
	public static int  OceanTNTside1;

	public mod_TooMuchTNT() {

		// addOverride returns the atlas slot it assigns to the given image, and that slot becomes
		// the block's texture index; this works only because the static initialisers have already
		// created the blocks.
		TNTx5.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/TNTx5.png");
		TNTx20.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/TNTx20.png");
		TNTx100.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/TNTx100.png");
		TNTx500.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/TNTx500.png");
		MeteorTNT.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/MeteorTNT.png");  
		MeteorTNTside0 = ModLoader.addOverride("/terrain.png", "/TNTtextures/MeteorTNTside0.png");
		MeteorTNTside1 = ModLoader.addOverride("/terrain.png", "/TNTtextures/MeteorTNTside1.png");
		FlatBomb.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/FlatBomb.png");
		FlatBombside1 = ModLoader.addOverride("/terrain.png", "/TNTtextures/FlatBombside1.png");
		HouseTNT.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/HouseTNT.png");
		VaporizeTNT.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/VaporizeTNT.png");
		VaporizeTNTside0 = ModLoader.addOverride("/terrain.png", "/TNTtextures/VaporizeTNTside0.png");
		VaporizeTNTside1 = ModLoader.addOverride("/terrain.png", "/TNTtextures/VaporizeTNTside1.png");
		MiningFlatBomb.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/MiningFlatBomb.png");
		MiningFlatBombside1 = ModLoader.addOverride("/terrain.png", "/TNTtextures/MiningFlatBombside1.png");
		GunpowderOre.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/GunPowderOre.png");
		OceanTNT.blockIndexInTexture = ModLoader.addOverride("/terrain.png", "/TNTtextures/OceanTNT.png");
		OceanTNTside0 = ModLoader.addOverride("/terrain.png", "/TNTtextures/OceanTNTside0.png");
		OceanTNTside1 = ModLoader.addOverride("/terrain.png", "/TNTtextures/OceanTNTside1.png");
	}

	public void load()
	{

		// Each block is registered and then given its display name; the ore shows as "Sulfur Ore".
		ModLoader.registerBlock(TNTx5);
		ModLoader.addName(TNTx5, "TNTx5");

		ModLoader.registerBlock(TNTx20);
		ModLoader.addName(TNTx20, "TNTx20");

		ModLoader.registerBlock(TNTx100);
		ModLoader.addName(TNTx100, "TNTx100");

		ModLoader.registerBlock(TNTx500);
		ModLoader.addName(TNTx500, "TNTx500");

		ModLoader.registerBlock(MeteorTNT);
		ModLoader.addName(MeteorTNT, "MeteorTNT");

		ModLoader.registerBlock(FlatBomb);
		ModLoader.addName(FlatBomb, "FlatBomb");

		ModLoader.registerBlock(HouseTNT);
		ModLoader.addName(HouseTNT, "HouseTNT");

		ModLoader.registerBlock(VaporizeTNT);
		ModLoader.addName(VaporizeTNT, "VaporizeTNT");

		ModLoader.registerBlock(MiningFlatBomb);
		ModLoader.addName(MiningFlatBomb, "MiningFlatBomb");

		ModLoader.registerBlock(GunpowderOre);
		ModLoader.addName(GunpowderOre, "Sulfur Ore");

		ModLoader.registerBlock(OceanTNT);
		ModLoader.addName(OceanTNT, "OceanTNT");

		// The tier recipes form a chain in which four of one tier in a 2x2 square craft one of the
		// next: TNT to TNTx5 to TNTx20 to TNTx100 to TNTx500.
		ModLoader.addRecipe(new ItemStack(TNTx5, 1), new Object[] {"##", "##", Character.valueOf('#'), Block.tnt});
		ModLoader.addRecipe(new ItemStack(TNTx20, 1), new Object[] {"##", "##", Character.valueOf('#'), TNTx5});  
		ModLoader.addRecipe(new ItemStack(TNTx100, 1), new Object[] {"##", "##", Character.valueOf('#'), TNTx20});  
		ModLoader.addRecipe(new ItemStack(TNTx500, 1), new Object[] {"##", "##", Character.valueOf('#'), TNTx100});  
		// Seven obsidian surround a lava bucket in the centre, with TNTx500 at bottom middle.
		ModLoader.addRecipe(new ItemStack(MeteorTNT, 1), new Object[] {"XXX", "XMX", "X#X", Character.valueOf('X'), Block.obsidian, Character.valueOf('M'), Item.bucketLava, Character.valueOf('#'), TNTx500});  		
		// TNTx20 stacked above obsidian in a one-wide column.
		ModLoader.addRecipe(new ItemStack(FlatBomb, 1), new Object[] {"#", "X", Character.valueOf('#'), TNTx20, Character.valueOf('X'), Block.obsidian});
		ModLoader.addRecipe(new ItemStack(HouseTNT, 1), new Object[] {"XXX", "M#M", "TWT", Character.valueOf('#'), TNTx5, Character.valueOf('M'), Block.glass, Character.valueOf('X'), Block.cobblestone, Character.valueOf('W'), Block.workbench, Character.valueOf('T'), Block.torchWood});
		// The vaporize and ocean recipes share a plus pattern of four buckets around a centre
		// charge: empty buckets with TNTx20 here, water buckets with TNTx100 further down.
		ModLoader.addRecipe(new ItemStack(VaporizeTNT, 1), new Object[] {" X ", "X#X", " X ", Character.valueOf('#'), TNTx20, Character.valueOf('X'), Item.bucketEmpty});
		ModLoader.addRecipe(new ItemStack(MiningFlatBomb, 1), new Object[] {"XXX", "M#M", "XXX", Character.valueOf('#'), FlatBomb, Character.valueOf('X'), Block.torchWood, Character.valueOf('M'), TNTx5});
		// Shapeless: a steel pickaxe and eight cobblestone give 32 sand.
		ModLoader.addShapelessRecipe(new ItemStack(Block.sand, 32), new Object[] {  Item.pickaxeSteel, Block.cobblestone, Block.cobblestone, Block.cobblestone, Block.cobblestone, Block.cobblestone, Block.cobblestone, Block.cobblestone, Block.cobblestone }); 
		ModLoader.addRecipe(new ItemStack(OceanTNT, 1), new Object[] {" X ", "X#X", " X ", Character.valueOf('#'), TNTx100, Character.valueOf('X'), Item.bucketWater});

	} 

	public String getVersion() 
	{
		return "1.4.5";
	}

	public void addRenderer(Map map)
	{
		// Nine entries, one renderer per primed-entity class; the TNTx5 pair is also put by that
		// entity's own addRenderer.
		map.put(EntityTNTx5Primed.class, new RenderTNTx5Primed());
		map.put(EntityTNTx20Primed.class, new RenderTNTx20Primed());
		map.put(EntityTNTx100Primed.class, new RenderTNTx100Primed());
		map.put(EntityTNTx500Primed.class, new RenderTNTx500Primed());
		map.put(EntityFlatBombPrimed.class, new RenderFlatBombPrimed());
		map.put(EntityHouseTNTPrimed.class, new RenderHouseTNTPrimed());
		map.put(EntityVaporizeTNTPrimed.class, new RenderVaporizeTNTPrimed());
		map.put(EntityMiningFlatBombPrimed.class, new RenderMiningFlatBombPrimed());
		map.put(EntityOceanTNTPrimed.class, new RenderOceanTNTPrimed());
	}

	/**
	 * Four tries per call. Each places a vein of size 10 at y 0–63, offset 0–15 on x and z from the
	 * given coordinates, so anywhere in the chunk.
	 */
	public void generateSurface(World world, Random rand, int chunkX, int chunkZ) {
		for (int i = 0; i < 4; i++) {
			int randPosX = chunkX + rand.nextInt(16);
			int randPosY = rand.nextInt(64);
			int randPosZ = chunkZ + rand.nextInt(16);
			(new WorldGenMinable(GunpowderOre.blockID, 10)).generate(world, rand, randPosX, randPosY, randPosZ);
		}

	}
}
