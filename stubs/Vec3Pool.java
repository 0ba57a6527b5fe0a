// Stand-in for the game's Vec3Pool (Minecraft 1.4.5): hands out points.
public class Vec3Pool {
    public Vec3 getVecFromPool(double x, double y, double z) {
        return new Vec3(x, y, z);
    }
}
