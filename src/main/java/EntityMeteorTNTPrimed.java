/**
 * Primed entity with a 4.9-sized box that counts down from 400, then builds an ExplosionMeteorTNT
 * of strength 60.
 */
public class EntityMeteorTNTPrimed extends Entity
{
    public int fuse;

    public EntityMeteorTNTPrimed(World world)
    {
        super(world);
        fuse = 0;
        preventEntitySpawning = true;
        setSize(4.9F, 4.9F);
        yOffset = height / 2.0F;
    }

    public EntityMeteorTNTPrimed(World world, double startX, double startY, double startZ)
    {
        this(world);
        setPosition(startX, startY, startZ);
        float angle = (float)(Math.random() * 3.1415927410125732D * 2D);
        motionX = -MathHelper.sin((angle * 3.141593F) / 180F) * 0.02F;
        // motionY starts at 59.52 and loses 0.17 per call before the 0.98 scaling.
        motionY = 59.52D;
        motionZ = -MathHelper.cos((angle * 3.141593F) / 180F) * 0.02F;
        // Only this constructor sets a fuse; the one-argument form leaves it at 0.
        fuse = 400;
        prevPosX = startX;
        prevPosY = startY;
        prevPosZ = startZ;
    }

    protected void entityInit()
    {
    }

    /**
     * returns if this entity triggers Block.onEntityWalking on the blocks they walk on.
     */
    protected boolean canTriggerWalking()
    {
        return false;
    }

    public boolean canBeCollidedWith()
    {
        return !isDead;
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void onUpdate()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // Worked step: 59.52 becomes 59.35 before moveEntity and about 58.163 after the 0.98 scaling.
        motionY -= 0.17D;
        moveEntity(motionX, motionY, motionZ);
        // motionX and motionZ are zeroed after the first moveEntity call, so only that call uses the
        // angle-derived values, and the zeroing on the ground changes nothing afterwards.
        motionX *= 0D;
        motionY *= 0.9800000190734863D;
        motionZ *= 0D;

        if (onGround)
        {
            motionX *= 0D;
            motionZ *= 0D;
            // On the ground, motionY flips sign and grows by half.
            motionY *= -1.5D;
        }

        // The post-decrement compares the old value, so a fuse of 400 reaches this branch on the
        // 401st call.
        if (fuse-- <= 0)
        {
            // Both branches call setDead(); the explosion is built only when worldObj.isRemote is false.
            if (!worldObj.isRemote)
            {
                setDead();
                explode();
            }
            else
            {
                setDead();
            }
        }
        else
        {
            // Eleven lava particles are spawned per call, at offsets of up to 3 from posX, posY and posZ.
            worldObj.spawnParticle("lava", posX, posY + 3D, posZ, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX + 3D, posY - 2D, posZ, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX, posY, posZ + 3D, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX - 3D, posY, posZ, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX, posY + 1D, posZ - 3D, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX + 3D, posY + 0.29999999999999999D, posZ, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX, posY - 2D, posZ + 3D, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX - 3D, posY, posZ + 2D, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX + 1.0D, posY - 0.5D, posZ - 3D, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX + 3D, posY + 2.5D, posZ + 3D, 0.0D, 0.0D, 0.0D);
            worldObj.spawnParticle("lava", posX - 3D, posY + 0.5D, posZ - 3D, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * creates a explosion and damages stuff
     */
    private void explode()
    {
        ExplosionMeteorTNT explosion = new ExplosionMeteorTNT(worldObj, null, posX, posY, posZ, 60F);
        explosion.doExplosionA();
        explosion.doExplosionB(true);
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    protected void writeEntityToNBT(NBTTagCompound nbttagcompound)
    {
        nbttagcompound.setShort("Fuse", (short)fuse);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    protected void readEntityFromNBT(NBTTagCompound nbttagcompound)
    {
        fuse = nbttagcompound.getShort("Fuse");
    }

    public float getShadowSize()
    {
        return 0.0F;
    }
}
