// Stand-in for the game's CreativeTabs (Minecraft 1.4.5): the tab of the creative inventory a block is listed in.
public class CreativeTabs {
    public static final CreativeTabs tabRedstone = new CreativeTabs("redstone");

    public final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }
}
