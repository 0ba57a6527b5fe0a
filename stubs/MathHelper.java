// Stand-in for the game's MathHelper (Minecraft 1.4.5).
public class MathHelper {
    /**
     * Works through Math directly, where vanilla sin and cos read a lookup table.
     */
    public static float sin(float angle) {
        return (float) Math.sin(angle);
    }

    public static float cos(float angle) {
        return (float) Math.cos(angle);
    }

    public static int floor_double(double value) {
        return (int) Math.floor(value);
    }

    public static float sqrt_double(double value) {
        return (float) Math.sqrt(value);
    }
}
