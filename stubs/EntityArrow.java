// Stand-in for the game's arrow (Minecraft 1.4.5): it flies along its motion and, once it enters a block,
// sticks there and touches that block every tick.
public class EntityArrow extends Entity {
    public EntityArrow(World world) {
        super(world);
        setSize(0.5F, 0.5F);
    }

    protected void entityInit() {
    }

    protected void writeEntityToNBT(NBTTagCompound compound) {
    }

    protected void readEntityFromNBT(NBTTagCompound compound) {
    }

    public void onUpdate() {
        int cellX = MathHelper.floor_double(posX + motionX);
        int cellY = MathHelper.floor_double(posY + motionY);
        int cellZ = MathHelper.floor_double(posZ + motionZ);
        int id = worldObj.getBlockId(cellX, cellY, cellZ);
        if (id > 0) {
            motionX = 0.0D;
            motionY = 0.0D;
            motionZ = 0.0D;
            Block.blocksList[id].onEntityCollidedWithBlock(worldObj, cellX, cellY, cellZ, this);
        } else {
            setPosition(posX + motionX, posY + motionY, posZ + motionZ);
        }
    }
}
