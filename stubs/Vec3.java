// Stand-in for the game's Vec3 (Minecraft 1.4.5): a point.
public class Vec3 {
    public final double xCoord, yCoord, zCoord;

    public Vec3(double x, double y, double z) {
        xCoord = x;
        yCoord = y;
        zCoord = z;
    }
}
