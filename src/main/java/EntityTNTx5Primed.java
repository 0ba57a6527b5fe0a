/*
 * Primed-TNT entity that falls and bounces under simple physics, counts down a fuse on each
 * update, and then removes itself. Only on the server side (isRemote false) does it also set off
 * an ExplosionTNTx5 of power 8 with no exploder entity. Apart from the base entity, the fuse is
 * the only state it keeps, and it is saved to and restored from NBT.
 */
import java.util.Map;

public class EntityTNTx5Primed extends Entity {
	public int fuse = 0;

	public EntityTNTx5Primed(World world) {
		super(world);
		preventEntitySpawning = true;
		setSize(0.98F, 0.98F);
		yOffset = height / 2.0F;
	}

	public EntityTNTx5Primed(World world, double startX, double startY,
			double startZ) {
		this(world);
		setPosition(startX, startY, startZ);
		// The horizontal push has size 0.02 and a direction taken from a random angle, while
		// motionY gives a small upward hop of 0.2.
		float angle = (float) (Math.random() * 3.1415927410125732D * 2.0D);
		motionX = (-MathHelper.sin((angle * 3.141593F) / 180F) * 0.02F);
		motionY = 0.20000000298023224D;
		motionZ = (-MathHelper.cos((angle * 3.141593F) / 180F) * 0.02F);
		fuse = 100;
		prevPosX = startX;
		prevPosY = startY;
		prevPosZ = startZ;
	}

	protected void entityInit() {
	}

	protected boolean canTriggerWalking() {
		return false;
	}

	public boolean canBeCollidedWith() {
		return !isDead;
	}

	public void onUpdate() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		motionY -= 0.03999999910593033D;
		moveEntity(motionX, motionY, motionZ);
		motionX *= 0.9800000190734863D;
		motionY *= 0.9800000190734863D;
		motionZ *= 0.9800000190734863D;
		if (onGround) {
			motionX *= 0.699999988079071D;
			motionZ *= 0.699999988079071D;
			motionY *= -0.5D;
		}
		// Post-decrement means the test sees the old value: from fuse 100 the entity smokes for
		// 100 updates and ends on the 101st, when it tests 0.
		if (fuse-- <= 0) {
			if (!worldObj.isRemote) {
				setDead();
				explode();
			} else {
				setDead();
			}
		} else {
			worldObj.spawnParticle("smoke", posX, posY + 0.5D, posZ, 0.0D,
					0.0D, 0.0D);
		}
	}

	private void explode() {
		ExplosionTNTx5 explosion = new ExplosionTNTx5(worldObj, null, posX, posY,
				posZ, 8F);
		explosion.doExplosionA();
		explosion.doExplosionB(true);
	}

	protected void writeEntityToNBT(NBTTagCompound nbttagcompound) {
		// The cast keeps only the low byte, so fuse values outside -128..127 do not come back
		// unchanged from a save.
		nbttagcompound.setByte("Fuse", (byte) fuse);
	}

	protected void readEntityFromNBT(NBTTagCompound nbttagcompound) {
		fuse = nbttagcompound.getByte("Fuse");
	}

	public float getShadowSize() {
		return 0.0F;
	}

	public void addRenderer(Map map) {
		map.put(EntityTNTx5Primed.class, new RenderTNTx5Primed());
	}
}
