// Stand-in for the game's Item under its obfuscated name (Minecraft 1.4.5): a view of a readable Item
// with the same id. It is not a subclass, since Item's vanilla items and uk.i would then each wait on the
// other's class to be set up.
public class uk {
    /** flintAndSteel */
    public static final uk i = new uk(Item.flintAndSteel);

    /** itemID */
    public final int cg;

    public uk(Item item) {
        cg = item.itemID;
    }
}
