// Stand-in for ModLoader (for Minecraft 1.4.5): loads mods and takes what they register.
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class ModLoader {
    public static final List<BaseMod> loadedMods = new ArrayList<BaseMod>();
    /** The display name given to each block or item. */
    public static final Map<Object, String> names = new HashMap<Object, String>();
    private static final Map<String, Integer> terrainOverrides = new HashMap<String, Integer>();
    /** Terrain slots from here up are free for mods. */
    private static final int FIRST_FREE_TERRAIN_SLOT = 160;

    private ModLoader() {
    }

    /** Loads a mod as the host does at start: its class, its constructor, load(), then its renderers. */
    public static BaseMod loadMod(String className) throws ReflectiveOperationException {
        BaseMod mod = (BaseMod) Class.forName(className).getDeclaredConstructor().newInstance();
        mod.load();
        mod.addRenderer(RenderManager.instance.entityRenderMap);
        loadedMods.add(mod);
        return mod;
    }

    /** Lets each loaded mod add to a 16x16 chunk the host has just made, given its block coordinates. */
    public static void populateChunk(World world, int chunkX, int chunkZ) {
        for (BaseMod mod : loadedMods) {
            mod.generateSurface(world, world.rand, chunkX, chunkZ);
        }
    }

    /** Puts the image overlayPath into a free slot of the texture sheet path and returns the slot. */
    public static int addOverride(String path, String overlayPath) {
        try (InputStream in = ModLoader.class.getResourceAsStream(overlayPath)) {
            if (in == null || ImageIO.read(in) == null) {
                throw new IllegalStateException("No image " + overlayPath + " for " + path);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return terrainOverrides.computeIfAbsent(path + overlayPath, key -> FIRST_FREE_TERRAIN_SLOT + terrainOverrides.size());
    }

    /** Gives the block its item, so that it can be held, crafted and dropped. */
    public static void registerBlock(Block block) {
        new Item(block.blockID);
    }

    public static void addRecipe(ItemStack output, Object... params) {
        CraftingManager.getInstance().addRecipe(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        CraftingManager.getInstance().addShapelessRecipe(output, params);
    }

    public static void addName(Object instance, String name) {
        names.put(instance, name);
    }
}
