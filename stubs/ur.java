// Stand-in for the game's ItemStack under its obfuscated name (Minecraft 1.4.5): a view of a stack.
public class ur extends ItemStack {
    /** itemID */
    public final int c;

    public ur(ItemStack stack) {
        super(stack.itemID, stack.stackSize);
        c = itemID;
    }
}
