/**
 * Primed entity that counts its fuse down once per onUpdate call, then builds an ExplosionHouseTNT of
 * strength 4.
 */
public class EntityHouseTNTPrimed extends Entity
{
    public int fuse;

    public EntityHouseTNTPrimed(World world)
    {
        super(world);
        fuse = 0;
        preventEntitySpawning = true;
        setSize(0.98F, 0.98F);
        yOffset = height / 2.0F;
    }

    public EntityHouseTNTPrimed(World world, double startX, double startY, double startZ)
    {
        this(world);
        setPosition(startX, startY, startZ);
        float angle = (float)(Math.random() * 3.1415927410125732D * 2D);
        motionX = -MathHelper.sin((angle * 3.141593F) / 180F) * 0.02F;
        // motionY starts at 0.2, while motionX and motionZ come from the same random angle scaled
        // by 0.02.
        motionY = 0.20000000298023224D;
        motionZ = -MathHelper.cos((angle * 3.141593F) / 180F) * 0.02F;
        // Only this constructor sets a fuse; the one-argument form leaves it at 0.
        fuse = 80;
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
        // Worked step: from 0.2, motionY becomes 0.16 before moveEntity and 0.1568 after the 0.98
        // scaling.
        motionY -= 0.03999999910593033D;
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.9800000190734863D;
        motionY *= 0.9800000190734863D;
        motionZ *= 0.9800000190734863D;

        // On the ground, motionX and motionZ keep 70% and motionY flips sign at half size.
        if (onGround)
        {
            motionX *= 0.6999999880790710449219D;
            motionZ *= 0.6999999880790710449219D;
            motionY *= -0.5D;
        }

        // The post-decrement compares the old value, so a fuse of 80 reaches this branch on the
        // 81st call and leaves fuse at -1.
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
            worldObj.spawnParticle("smoke", posX, posY + 0.5D, posZ, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * creates a explosion and damages stuff
     */
    private void explode()
    {
        ExplosionHouseTNT explosion = new ExplosionHouseTNT(worldObj, null, posX, posY, posZ, 4F);
        explosion.doExplosionA();
        explosion.doExplosionB(true);
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    protected void writeEntityToNBT(NBTTagCompound nbttagcompound)
    {
        // The fuse is stored as a byte, so it must stay within -128 to 127; the starting 80 fits.
        nbttagcompound.setByte("Fuse", (byte)fuse);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    protected void readEntityFromNBT(NBTTagCompound nbttagcompound)
    {
        fuse = nbttagcompound.getByte("Fuse");
    }

    public float getShadowSize()
    {
        return 0.0F;
    }
}
