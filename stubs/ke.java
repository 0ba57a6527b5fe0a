// Stand-in for the game's MathHelper under its obfuscated name (Minecraft 1.4.5).
public class ke extends MathHelper {
    /** sin */
    public static float a(float angle) {
        return sin(angle);
    }

    /** cos */
    public static float b(float angle) {
        return cos(angle);
    }
}
