/**
 * Primed entity with the same fall, bounce and fuse countdown as the TNTx5 entity; when the fuse
 * ends it removes itself and, only on the server, runs an ExplosionVaporizeTNT of power 24 with no
 * exploder entity. While the fuse runs, each update emits six smoke puffs, one block out along
 * each axis, each drifting at 0.1 back toward the centre. The fuse is saved to NBT as a single
 * byte.
 */
public class EntityVaporizeTNTPrimed extends Entity {
	public int fuse = 0;

	public EntityVaporizeTNTPrimed(World world) {
		super(world);
		preventEntitySpawning = true;
		setSize(0.98F, 0.98F);
		yOffset = height / 2.0F;
	}

	public EntityVaporizeTNTPrimed(World world, double startX, double startY,
			double startZ) {
		this(world);
		setPosition(startX, startY, startZ);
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
		// Each update adds gravity of 0.04, moves, then keeps 98% of the speed. On the ground,
		// horizontal speed drops to 70% and vertical speed reverses at half size, so a landing at
		// 0.4 downward rebounds at about 0.2 upward.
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
		if (fuse-- <= 0) {
			if (!worldObj.isRemote) {
				setDead();
				// setDead comes before explode, so the entity is already marked dead while the
				// blast runs.
				explode();
			} else {
				setDead();
			}
		} else {
			worldObj.spawnParticle("smoke", posX, posY + 1D, posZ,
					0.0D, -0.1D, 0.0D);
			worldObj.spawnParticle("smoke", posX + 1D, posY, posZ,
					-0.1D, 0.0D, 0.0D);
			worldObj.spawnParticle("smoke", posX - 1D, posY, posZ,
					0.1D, 0.0D, 0.0D);
			worldObj.spawnParticle("smoke", posX, posY, posZ + 1D,
					0.0D, 0.0D, -0.1D);
			worldObj.spawnParticle("smoke", posX, posY, posZ - 1D,
					0.0D, 0.0D, 0.1D);
			worldObj.spawnParticle("smoke", posX, posY - 1D, posZ,
					0.0D, 0.1D, 0.0D);
		}
	}

	private void explode() {
		ExplosionVaporizeTNT explosion = new ExplosionVaporizeTNT(worldObj, null, posX, posY,
				posZ, 24F);
		explosion.doExplosionA();
		explosion.doExplosionB(true);
	}

	protected void writeEntityToNBT(NBTTagCompound nbttagcompound) {
		nbttagcompound.setByte("Fuse", (byte) fuse);
	}

	protected void readEntityFromNBT(NBTTagCompound nbttagcompound) {
		fuse = nbttagcompound.getByte("Fuse");
	}

	public float getShadowSize() {
		return 0.0F;
	}
}
