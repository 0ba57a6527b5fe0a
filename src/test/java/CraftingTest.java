/*
 * Crafts grids through CraftingManager and checks which of the mod's recipes match, where a
 * pattern may sit, and which grids yield nothing.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The recipes that load() registered, crafted in the host's 3x3 grid. */
public class CraftingTest {
    static {
        // Reading ModHost.MOD makes the JVM initialize ModHost before any test crafts.
        ModHost.MOD.getClass();
    }

    /** A grid from three rows of keys: T TNT, 5 TNTx5, O obsidian, L lava bucket, C cobblestone, P iron pickaxe, 2 TNTx20. */
    private static ItemStack craft(String... rows) {
        ItemStack[] grid = new ItemStack[9];
        for (int i = 0; i < 9; i++) {
            // Cell i reads row i / 3 and column i % 3, so i = 5 is the last key of the middle row.
            char key = rows[i / 3].charAt(i % 3);
            // 'X' gives TNTx500; a space or any unlisted key leaves the cell empty.
            Object ingredient = key == 'T' ? Block.tnt : key == '5' ? mod_TooMuchTNT.TNTx5 : key == 'O' ? Block.obsidian
                : key == 'L' ? Item.bucketLava : key == 'C' ? Block.cobblestone : key == 'P' ? Item.pickaxeSteel
                : key == '2' ? mod_TooMuchTNT.TNTx20 : key == 'X' ? mod_TooMuchTNT.TNTx500 : null;
            grid[i] = ingredient instanceof Block ? new ItemStack((Block) ingredient, 1)
                : ingredient instanceof Item ? new ItemStack((Item) ingredient, 1) : null;
        }
        return CraftingManager.getInstance().findMatchingRecipe(grid);
    }

    private static void assertCrafts(Block block, int count, ItemStack crafted) {
        assertNotNull(crafted);
        assertEquals(block.blockID, crafted.itemID);
        assertEquals(count, crafted.stackSize);
    }

    @Test
    public void theModsRecipesCraftTheirBlocks() {
        assertCrafts(mod_TooMuchTNT.TNTx5, 1, craft("TT ", "TT ", "   "));
        assertCrafts(mod_TooMuchTNT.TNTx20, 1, craft("   ", " 55", " 55"));
        assertCrafts(mod_TooMuchTNT.MeteorTNT, 1, craft("OOO", "OLO", "OXO"));
        // The sand recipe must match with the pickaxe in the centre and also in a corner.
        assertCrafts(Block.sand, 32, craft("CCC", "CPC", "CCC"));
        assertCrafts(Block.sand, 32, craft("PCC", "CCC", "CCC"));
    }

    @Test
    public void aSmallPatternMatchesAtAnyOffset() {
        // The two-cell column of TNTx20 over obsidian matches in the left, right and middle
        // columns.
        for (String[] rows : new String[][] {{"2  ", "O  ", "   "}, {"   ", "  2", "  O"}, {" 2 ", " O ", "   "}}) {
            assertCrafts(mod_TooMuchTNT.FlatBomb, 1, craft(rows));
        }
    }

    @Test
    public void aGridThatMatchesNoRecipeCraftsNothing() {
        assertNull(craft("TT ", "T  ", "   "));
        assertNull(craft("TT ", "TT ", "  T"));
        // The same two items in swapped order must not match.
        assertNull(craft("O  ", "2  ", "   "));
        assertNull(craft("CCC", "CPC", "CC "));
        assertNull(craft("   ", "   ", "   "));
    }
}
