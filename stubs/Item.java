// Stand-in for the game's Item (Minecraft 1.4.5), with the vanilla items the mod and the host use.
public class Item {
    public static final Item[] itemsList = new Item[32000];
    public static final Item pickaxeSteel = new Item(257);
    public static final Item flintAndSteel = new Item(259);
    public static final Item gunpowder = new Item(289);
    public static final Item bucketEmpty = new Item(325);
    public static final Item bucketWater = new Item(326);
    public static final Item bucketLava = new Item(327);

    public final int itemID;

    public Item(int id) {
        itemID = id;
        itemsList[id] = this;
    }
}
