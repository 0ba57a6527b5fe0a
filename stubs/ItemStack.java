// Stand-in for the game's ItemStack (Minecraft 1.4.5): an item or block id and a count.
public class ItemStack {
    public final int itemID;
    public int stackSize;

    public ItemStack(Block block, int size) {
        this(block.blockID, size);
    }

    public ItemStack(Item item, int size) {
        this(item.itemID, size);
    }

    public ItemStack(int id, int size) {
        itemID = id;
        stackSize = size;
    }
}
