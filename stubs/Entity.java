// Stand-in for the game's Entity (Minecraft 1.4.5): a plain replacement with a position, a motion, a box
// that moves until it meets a solid block, and save data.
public abstract class Entity {
    public final World worldObj;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public boolean onGround;
    public boolean isDead;
    public boolean preventEntitySpawning;
    public float width = 0.6F;
    public float height = 1.8F;
    /** How far posY lies above the bottom of the box. */
    public float yOffset;
    /** Ticks left burning. */
    public int fire;
    public final AxisAlignedBB boundingBox = AxisAlignedBB.getBoundingBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);

    public Entity(World world) {
        worldObj = world;
        setPosition(0.0D, 0.0D, 0.0D);
        entityInit();
    }

    protected abstract void entityInit();

    public abstract void onUpdate();

    protected abstract void writeEntityToNBT(NBTTagCompound compound);

    protected abstract void readEntityFromNBT(NBTTagCompound compound);

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        setPosition(posX, posY, posZ);
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
        double half = width / 2.0F;
        boundingBox.setBounds(x - half, y - yOffset, z - half, x + half, y - yOffset + height, z + half);
    }

    public void setFire(int seconds) {
        fire = seconds * 20;
    }

    public boolean isBurning() {
        return fire > 0;
    }

    public void setDead() {
        isDead = true;
    }

    public double getDistance(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Moves the box along y, then x, then z, each move cut short at the first solid block in its way.
     * The motion is left to the caller; onGround is set when a downward move was cut short.
     */
    public void moveEntity(double dx, double dy, double dz) {
        double movedY = clipMove(1, dy);
        boundingBox.offset(0.0D, movedY, 0.0D);
        double movedX = clipMove(0, dx);
        boundingBox.offset(movedX, 0.0D, 0.0D);
        double movedZ = clipMove(2, dz);
        boundingBox.offset(0.0D, 0.0D, movedZ);
        posX = (boundingBox.minX + boundingBox.maxX) / 2.0D;
        posY = boundingBox.minY + yOffset;
        posZ = (boundingBox.minZ + boundingBox.maxZ) / 2.0D;
        onGround = dy < 0.0D && movedY != dy;
    }

    /** How far the box can go along one axis (0 x, 1 y, 2 z), layer of blocks by layer. */
    private double clipMove(int axis, double delta) {
        double[] min = {boundingBox.minX, boundingBox.minY, boundingBox.minZ};
        double[] max = {boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ};
        double edge = 1.0E-7D;
        int a = (axis + 1) % 3;
        int b = (axis + 2) % 3;
        int[] cell = new int[3];
        double face = delta > 0.0D ? max[axis] : min[axis];
        int layer = delta > 0.0D ? (int) Math.ceil(face - edge) : (int) Math.floor(face + edge) - 1;
        int step = delta > 0.0D ? 1 : -1;
        for (; delta > 0.0D ? layer < face + delta : layer + 1 > face + delta; layer += step) {
            cell[axis] = layer;
            for (cell[a] = (int) Math.floor(min[a] + edge); cell[a] < max[a] - edge; cell[a]++) {
                for (cell[b] = (int) Math.floor(min[b] + edge); cell[b] < max[b] - edge; cell[b]++) {
                    if (worldObj.isBlockSolid(cell[0], cell[1], cell[2])) {
                        return delta > 0.0D ? layer - face : layer + 1 - face;
                    }
                }
            }
        }
        return delta;
    }

    /** Saves the position and motion, then the entity's own data. */
    public void writeToNBT(NBTTagCompound compound) {
        compound.setDouble("PosX", posX);
        compound.setDouble("PosY", posY);
        compound.setDouble("PosZ", posZ);
        compound.setDouble("MotionX", motionX);
        compound.setDouble("MotionY", motionY);
        compound.setDouble("MotionZ", motionZ);
        writeEntityToNBT(compound);
    }

    /** Restores what writeToNBT saved. */
    public void readFromNBT(NBTTagCompound compound) {
        setPosition(compound.getDouble("PosX"), compound.getDouble("PosY"), compound.getDouble("PosZ"));
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        motionX = compound.getDouble("MotionX");
        motionY = compound.getDouble("MotionY");
        motionZ = compound.getDouble("MotionZ");
        readEntityFromNBT(compound);
    }
}
