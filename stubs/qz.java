// Stand-in for the game's arrow under its obfuscated name (Minecraft 1.4.5): it flies along its motion and,
// once it enters a block, sticks there and touches that block every tick.
public class qz extends lq {
    public qz(xv world) {
        super(world);
        a(0.5F, 0.5F);
    }

    protected void a() {
    }

    protected void b(bq compound) {
    }

    protected void a(bq compound) {
    }

    /** isBurning */
    public boolean af() {
        return isBurning();
    }

    public void j_() {
        int cellX = MathHelper.floor_double(t + w);
        int cellY = MathHelper.floor_double(u + x);
        int cellZ = MathHelper.floor_double(v + y);
        int id = p.getBlockId(cellX, cellY, cellZ);
        if (id > 0) {
            w = 0.0D;
            x = 0.0D;
            y = 0.0D;
            Block.blocksList[id].onEntityCollidedWithBlock(p, cellX, cellY, cellZ, this);
        } else {
            b(t + w, u + x, v + y);
        }
    }
}
