// Stand-in for the game's Entity under its obfuscated name (Minecraft 1.4.5). Its fields carry the readable
// ones under the game's names: each call from the host copies the readable values in, runs the obfuscated
// method and copies them back, and each obfuscated call into the host first hands them over.
public abstract class lq extends Entity {
    /** worldObj */
    public final xv p;
    /** prevPosX, prevPosY, prevPosZ */
    public double q, r, s;
    /** posX, posY, posZ */
    public double t, u, v;
    /** motionX, motionY, motionZ */
    public double w, x, y;
    /** onGround */
    public boolean E;
    /** isDead */
    public boolean L;
    /** preventEntitySpawning */
    public boolean m;
    /** yOffset */
    public float M;
    /** height */
    public float O;

    public lq(xv world) {
        super(world);
        p = world;
        fromReadable();
    }

    void fromReadable() {
        q = prevPosX;
        r = prevPosY;
        s = prevPosZ;
        t = posX;
        u = posY;
        v = posZ;
        w = motionX;
        x = motionY;
        y = motionZ;
        E = onGround;
        L = isDead;
        m = preventEntitySpawning;
        M = yOffset;
        O = height;
    }

    void toReadable() {
        prevPosX = q;
        prevPosY = r;
        prevPosZ = s;
        posX = t;
        posY = u;
        posZ = v;
        motionX = w;
        motionY = x;
        motionZ = y;
        onGround = E;
        isDead = L;
        preventEntitySpawning = m;
        yOffset = M;
        height = O;
    }

    protected void entityInit() {
        a();
    }

    /** entityInit */
    protected abstract void a();

    public void onUpdate() {
        fromReadable();
        j_();
        toReadable();
    }

    /** onUpdate */
    public abstract void j_();

    protected void writeEntityToNBT(NBTTagCompound compound) {
        b((bq) compound);
    }

    /** writeEntityToNBT */
    protected abstract void b(bq compound);

    protected void readEntityFromNBT(NBTTagCompound compound) {
        a((bq) compound);
    }

    /** readEntityFromNBT */
    protected abstract void a(bq compound);

    /** setSize */
    protected void a(float newWidth, float newHeight) {
        toReadable();
        setSize(newWidth, newHeight);
        fromReadable();
    }

    /** setPosition */
    public void b(double newX, double newY, double newZ) {
        toReadable();
        setPosition(newX, newY, newZ);
        fromReadable();
    }

    /** moveEntity */
    public void d(double dx, double dy, double dz) {
        toReadable();
        moveEntity(dx, dy, dz);
        fromReadable();
    }

    /** setDead */
    public void x() {
        toReadable();
        setDead();
        fromReadable();
    }
}
