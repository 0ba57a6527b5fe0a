import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Two-phase explosion: doExplosionA collects block positions and pushes entities, and doExplosionB
 * removes the blocks and then may place fire, obsidian and lava.
 */
public class ExplosionMeteorTNT {
	public boolean isFlaming;

	public boolean hasLava;

	private Random ExplosionRNG;

	private World worldObj;

	public double explosionX;

	public double explosionY;

	public double explosionZ;

	public Entity exploder;

	public float explosionSize;

	public Set destroyedBlockPositions;

	public ExplosionMeteorTNT(World world, Entity entity, double d,
			double d1, double d2, float f) {
		isFlaming = true;
		hasLava = false;
		ExplosionRNG = new Random();
		destroyedBlockPositions = new HashSet();
		worldObj = world;
		exploder = entity;
		explosionSize = f;
		explosionX = d;
		explosionY = d1;
		explosionZ = d2;
	}

	public void doExplosionA() {
		float f = explosionSize;
		int gridSize = 400;
		// Only cells on the cube's outer shell cast rays: 400³ − 398³ = 955,208 rays. All
		// 64,000,000 iterations still run, with interior cells skipped.
		for (int j = 0; j < gridSize; j++) {
			for (int k = 0; k < gridSize; k++) {
				for (int i1 = 0; i1 < gridSize; i1++) {
					if (j != 0 && j != gridSize - 1 && k != 0
							&& k != gridSize - 1 && i1 != 0
							&& i1 != gridSize - 1) {
						continue;
					}
					// Maps index 0..399 onto -1..1. For example, 0 gives -1 and 399 gives 1.
					double d = (j / (gridSize - 1.0F) * 2.0F) - 1.0F;
					double d1 = (k / (gridSize - 1.0F) * 2.0F) - 1.0F;
					double d2 = (i1 / (gridSize - 1.0F) * 2.0F) - 1.0F;
					double d3 = Math.sqrt((d * d) + (d1 * d1)
							+ (d2 * d2));
					// d3 is never zero, because a shell cell always has one coordinate at ±1.
					d /= d3;
					d1 /= d3;
					d2 /= d3;
					// Each ray starts at 0.7 to 1.3 times the size.
					float f1 = explosionSize
							* (0.7F + (worldObj.rand.nextFloat() * 0.6F));
					double d4 = explosionX;
					double d6 = explosionY;
					double d8 = explosionZ;
					// Steps of 0.3 blocks. Each step costs 0.225 plus any block charge.
					for (float f2 = 0.3F; f1 > 0.0F; f1 -= f2 * 0.75F) {
						int i2 = MathHelper.floor_double(d4);
						int j2 = MathHelper.floor_double(d6);
						int k2 = MathHelper.floor_double(d8);
						int l2 = worldObj.getBlockId(i2, j2, k2);
						// bedrock
						if (l2 == 7) {
							f1 -= (Block.blocksList[l2].getExplosionResistance(
									exploder) + 0.3F)
									* f2;
						}
						// Every non-air block, bedrock included, is charged dirt's resistance.
						// Bedrock also pays its own resistance above.
						if (l2 > 0) {
							f1 -= (Block.dirt.getExplosionResistance(
									exploder) + 0.3F)
									* f2;
						}
						// The set keeps one entry per position, however many rays reach it.
						if (f1 > 0.0F) {
							destroyedBlockPositions
									.add(new ChunkPosition(i2, j2, k2));
						}
						d4 += d * f2;
						d6 += d1 * f2;
						d8 += d2 * f2;
					}

				}

			}

		}

		// Entities are searched and scaled with double the size. The size is restored at the end.
		explosionSize *= 2.0F;
		int k1 = MathHelper.floor_double(explosionX - explosionSize - 1.0D);
		int l1 = MathHelper.floor_double(explosionX + explosionSize + 1.0D);
		int i2 = MathHelper.floor_double(explosionY - explosionSize - 1.0D);
		int i3 = MathHelper.floor_double(explosionY + explosionSize + 1.0D);
		int j3 = MathHelper.floor_double(explosionZ - explosionSize - 1.0D);
		int k3 = MathHelper.floor_double(explosionZ + explosionSize + 1.0D);
		List list = worldObj.getEntitiesWithinAABBExcludingEntity(exploder,
																	  AxisAlignedBB.getBoundingBox(k1, i2, j3, l1, i3, k3));
		Vec3 vec3d = worldObj.getWorldVec3Pool().getVecFromPool(explosionX,
				explosionY, explosionZ);
		for (int l3 = 0; l3 < list.size(); l3++) {
			Entity entity = (Entity) list.get(l3);
			double d5 = entity.getDistance(explosionX, explosionY,
					explosionZ)
					/ explosionSize;
			if (d5 <= 1.0D) {
				double d7 = entity.posX - explosionX;
				double d9 = entity.posY - explosionY;
				double d10 = entity.posZ - explosionZ;
				double d11 = MathHelper.sqrt_double((d7 * d7)
														+ (d9 * d9) + (d10 * d10));
				d7 /= d11;
				d9 /= d11;
				d10 /= d11;
				double d12 = worldObj.getBlockDensity(vec3d,
						entity.boundingBox);
				// d5 is at most 1, so the push is 9 to 10 times the exposure from getBlockDensity.
				double d13 = (10D - d5) * d12;
				double d14 = d13;
				entity.motionX += d7 * d14;
				entity.motionY += d9 * d14;
				entity.motionZ += d10 * d14;
			}
		}

		// Restores the size, because doExplosionB scales its particles by it.
		explosionSize = f;
		java.util.ArrayList arraylist = new ArrayList();
		arraylist.addAll(destroyedBlockPositions);
	}

	public void doExplosionB(boolean par1) {
		worldObj.playSoundEffect(explosionX, explosionY, explosionZ,
				"random.explode", 50.0F, (2.0F + ((worldObj.rand
						.nextFloat() - worldObj.rand
						.nextFloat()) * 0.2F)) * 0.7F);
		worldObj.playSoundEffect(explosionX, explosionY, explosionZ,
				"random.explode", 25.0F, (1.0F + ((worldObj.rand
						.nextFloat() - worldObj.rand
						.nextFloat()) * 0.2F)) * 0.7F);
		worldObj.playSoundEffect(explosionX, explosionY, explosionZ,
				"random.explode", 5.0F, (1.0F + ((worldObj.rand
						.nextFloat() - worldObj.rand
						.nextFloat()) * 0.2F)) * 0.7F);
		worldObj
				.spawnParticle("hugeexplosion", explosionX, explosionY, explosionZ, 0.0D, 0.0D, 0.0D);
		java.util.ArrayList arraylist = new ArrayList();
		arraylist.addAll(destroyedBlockPositions);
		for (int i = arraylist.size() - 1; i >= 0; i--) {
			ChunkPosition chunkposition = (ChunkPosition) arraylist.get(i);
			int j = chunkposition.chunkPosX;
			int k = chunkposition.chunkPosY;
			int l = chunkposition.chunkPosZ;
			int i1 = worldObj.getBlockId(j, k, l);
			if (par1) {
				double d = j + worldObj.rand.nextFloat();
				double d1 = k + worldObj.rand.nextFloat();
				double d2 = l + worldObj.rand.nextFloat();
				double d3 = d - explosionX;
				double d4 = d1 - explosionY;
				double d5 = d2 - explosionZ;
				double d6 = MathHelper.sqrt_double((d3 * d3)
														   + (d4 * d4) + (d5 * d5));
				d3 /= d6;
				d4 /= d6;
				d5 /= d6;
				// Closer blocks give faster particles. At the centre this is 1/0.1 = 10.
				double d7 = 1.0D / ((d6 / explosionSize) + 0.1D);
				d7 *= (worldObj.rand.nextFloat() * worldObj.rand
						.nextFloat()) + 0.3F;
				d3 *= d7;
				d4 *= d7;
				d5 *= d7;
				// Lava particle starts halfway between the block point and the centre.
				worldObj.spawnParticle("lava", (d + (explosionX * 1.0D)) / 2D,
						(d1 + (explosionY * 1.0D)) / 2D, (d2 + (explosionZ * 1.0D)) / 2D,
						d3, d4, d5);
			}
			// i1 was read before the block was cleared, so the destroyed-block callback gets the
			// old type.
			if (i1 > 0) {
				worldObj.setBlockWithNotify(j, k, l, 0);
				Block.blocksList[i1].onBlockDestroyedByExplosion(
					worldObj, j, k, l);
			}
		}

		if (isFlaming) {
			for (int j1 = arraylist.size() - 1; j1 >= 0; j1--) {
				ChunkPosition chunkposition1 = (ChunkPosition) arraylist
						.get(j1);
				int k1 = chunkposition1.chunkPosX;
				int l1 = chunkposition1.chunkPosY;
				int i2 = chunkposition1.chunkPosZ;
				int j2 = worldObj.getBlockId(k1, l1, i2);
				int k2 = worldObj.getBlockId(k1, l1 - 1, i2);
				// Fire and obsidian need air above an opaque block, at 1 in 25 and 1 in 90. Both
				// use j2 read before either placement, so obsidian can replace fresh fire.
				if (j2 == 0
						&& Block.opaqueCubeLookup[k2]
						&& ExplosionRNG.nextInt(25) == 0) {
					worldObj.setBlockWithNotify(k1, l1, i2,
							Block.fire.blockID);
				}
				if (j2 == 0
						&& Block.opaqueCubeLookup[k2]
						&& ExplosionRNG.nextInt(90) == 0) {
					worldObj.setBlockWithNotify(k1, l1, i2,
							Block.obsidian.blockID);
				}
			}

			// hasLava starts false, so this runs only if it is set after construction. Lava is
			// placed at 1 in 275.
			if (hasLava) {
				for (int k1 = arraylist.size() - 1; k1 >= 0; k1--) {
					ChunkPosition chunkposition1 = (ChunkPosition) arraylist
							.get(k1);
					int l1 = chunkposition1.chunkPosX;
					int i2 = chunkposition1.chunkPosY;
					int j2 = chunkposition1.chunkPosZ;
					int k2 = worldObj.getBlockId(l1, i2, j2);
					int l2 = worldObj.getBlockId(l1, i2 - 1, j2);
					if (k2 == 0
							&& Block.opaqueCubeLookup[l2]
							&& ExplosionRNG.nextInt(275) == 0) {
						worldObj.setBlockWithNotify(l1, i2, j2,
								Block.lavaMoving.blockID);
					}
				}
			}

		}
	}

}
