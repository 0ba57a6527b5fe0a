// Stand-in for the game's Material under its obfuscated name (Minecraft 1.4.5); agb.t is TNT.
public class agb extends Material {
    public static final agb t = new agb(true, true);

    public agb(boolean solid, boolean opaque) {
        super(solid, opaque);
    }
}
