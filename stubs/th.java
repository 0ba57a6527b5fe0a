// Stand-in for the game's CreativeTabs under its obfuscated name (Minecraft 1.4.5); th.d is the redstone tab.
public class th {
    public static final th d = new th("redstone");

    public final String label;

    public th(String label) {
        this.label = label;
    }
}
