// Stand-in for the game's CraftingManager (Minecraft 1.4.5): keeps the recipes it is given and crafts from
// a 3x3 grid of stacks (row by row, null for an empty cell).
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CraftingManager {
    private static final CraftingManager instance = new CraftingManager();

    /** Each recipe: its output and the id wanted in each cell of its pattern (0 for empty), or its ingredients. */
    private final List<Recipe> recipes = new ArrayList<Recipe>();

    private static final class Recipe {
        final ItemStack output;
        final int width;
        final int[] ids;
        final boolean shapeless;

        Recipe(ItemStack output, int width, int[] ids, boolean shapeless) {
            this.output = output;
            this.width = width;
            this.ids = ids;
            this.shapeless = shapeless;
        }
    }

    public static CraftingManager getInstance() {
        return instance;
    }

    /** A pattern of rows, then pairs of a key character and the block or item it stands for; a space is an empty cell. */
    public void addRecipe(ItemStack output, Object... params) {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        while (params[i] instanceof String) {
            rows.add((String) params[i++]);
        }
        Map<Character, Integer> keys = new HashMap<Character, Integer>();
        for (; i < params.length; i += 2) {
            keys.put((Character) params[i], idOf(params[i + 1]));
        }
        int width = rows.get(0).length();
        int[] ids = new int[width * rows.size()];
        for (int row = 0; row < rows.size(); row++) {
            for (int column = 0; column < width; column++) {
                char key = rows.get(row).charAt(column);
                ids[row * width + column] = key == ' ' ? 0 : keys.get(key);
            }
        }
        recipes.add(new Recipe(output, width, ids, false));
    }

    /** The blocks and items, in any cells. */
    public void addShapelessRecipe(ItemStack output, Object... params) {
        int[] ids = new int[params.length];
        for (int i = 0; i < params.length; i++) {
            ids[i] = idOf(params[i]);
        }
        recipes.add(new Recipe(output, 0, ids, true));
    }

    private static int idOf(Object ingredient) {
        return ingredient instanceof Block ? ((Block) ingredient).blockID : ((Item) ingredient).itemID;
    }

    /** What the grid crafts, or null when no recipe matches it. */
    public ItemStack findMatchingRecipe(ItemStack[] grid) {
        for (Recipe recipe : recipes) {
            if (recipe.shapeless ? matchesShapeless(recipe, grid) : matchesShaped(recipe, grid)) {
                return new ItemStack(recipe.output.itemID, recipe.output.stackSize);
            }
        }
        return null;
    }

    private static boolean matchesShapeless(Recipe recipe, ItemStack[] grid) {
        List<Integer> wanted = new ArrayList<Integer>();
        for (int id : recipe.ids) {
            wanted.add(id);
        }
        for (ItemStack stack : grid) {
            if (stack != null && !wanted.remove((Integer) stack.itemID)) {
                return false;
            }
        }
        return wanted.isEmpty();
    }

    private static boolean matchesShaped(Recipe recipe, ItemStack[] grid) {
        int height = recipe.ids.length / recipe.width;
        for (int left = 0; left + recipe.width <= 3; left++) {
            for (int top = 0; top + height <= 3; top++) {
                if (matchesAt(recipe, height, left, top, grid)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matchesAt(Recipe recipe, int height, int left, int top, ItemStack[] grid) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                int x = column - left;
                int y = row - top;
                int wanted = x >= 0 && y >= 0 && x < recipe.width && y < height ? recipe.ids[y * recipe.width + x] : 0;
                ItemStack stack = grid[row * 3 + column];
                if ((stack == null ? 0 : stack.itemID) != wanted) {
                    return false;
                }
            }
        }
        return true;
    }
}
