// Stand-in for the game's Material (Minecraft 1.4.5): only whether a block stops movement and light.
public class Material {
    public static final Material rock = new Material(true, true);
    public static final Material ground = new Material(true, true);
    public static final Material wood = new Material(true, true);
    public static final Material glass = new Material(true, false);
    public static final Material water = new Material(false, false);
    public static final Material lava = new Material(false, false);
    public static final Material fire = new Material(false, false);
    public static final Material circuits = new Material(false, false);
    public static final Material tnt = new Material(true, true);

    private final boolean solid;
    private final boolean opaque;

    public Material(boolean solid, boolean opaque) {
        this.solid = solid;
        this.opaque = opaque;
    }

    /** Whether entities and lines of sight are stopped by it. */
    public boolean isSolid() {
        return solid;
    }

    public boolean isOpaque() {
        return opaque;
    }
}
