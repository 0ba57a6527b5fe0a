/*
 * Meteor-style explosion in two phases that run in order. doExplosionA casts rays from the centre,
 * collects block positions into destroyedBlockPositions and pushes nearby entities. doExplosionB
 * then plays sounds and particles and clears the collected blocks. With isFlaming set, it also
 * scatters fire and obsidian on the new floor, and flowing lava if hasLava is also set. The phases
 * share the position set and the centre and size fields, and the shown code gives entities motion
 * but no damage.
 */
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ExplosionMeteorTNT {
	/**
	 * Set to true by the constructor; it gates the fire, obsidian and lava passes, and hasLava has
	 * effect only while this is true.
	 */
	public boolean isFlaming;

	public boolean hasLava;

	private Random ExplosionRNG;

	private World worldObj;

	public double explosionX;

	public double explosionY;

	public double explosionZ;

	public Entity exploder;

	public float explosionSize;

	/**
	 * Holds ChunkPosition entries; as a set it keeps each block once, even though many ray steps
	 * land in the same block. It also collects air positions, which doExplosionB skips when
	 * clearing.
	 */
	public Set destroyedBlockPositions;

	public ExplosionMeteorTNT(World world, Entity entity, double x,
			double y, double z, float size) {
		isFlaming = true;
		hasLava = false;
		ExplosionRNG = new Random();
		destroyedBlockPositions = new HashSet();
		worldObj = world;
		exploder = entity;
		explosionSize = size;
		explosionX = x;
		explosionY = y;
		explosionZ = z;
	}

	public void doExplosionA() {
		float originalSize = explosionSize;
		// Only cells on the faces of the 400-cube become rays: 400³ − 398³ = 955,208 rays. Each is
		// normalised from the centre toward its face cell, so gridX 0 maps to -1 and 399 maps to
		// +1.
		int gridSize = 400;
		for (int gridX = 0; gridX < gridSize; gridX++) {
			for (int gridY = 0; gridY < gridSize; gridY++) {
				for (int gridZ = 0; gridZ < gridSize; gridZ++) {
					if (gridX != 0 && gridX != gridSize - 1 && gridY != 0
							&& gridY != gridSize - 1 && gridZ != 0
							&& gridZ != gridSize - 1) {
						continue;
					}
					double dirX = (gridX / (gridSize - 1.0F) * 2.0F) - 1.0F;
					double dirY = (gridY / (gridSize - 1.0F) * 2.0F) - 1.0F;
					double dirZ = (gridZ / (gridSize - 1.0F) * 2.0F) - 1.0F;
					double length = Math.sqrt((dirX * dirX) + (dirY * dirY)
							+ (dirZ * dirZ));
					// length is never zero, because a shell cell always has one coordinate at ±1.
					dirX /= length;
					dirY /= length;
					dirZ /= length;
					// Each ray starts with 70% to 130% of explosionSize and loses 0.225 per
					// 0.3-block step even in air, so at size 10 with factor 1 it runs 45 steps,
					// about 13 blocks.
					float power = explosionSize
							* (0.7F + (worldObj.rand.nextFloat() * 0.6F));
					double rayX = explosionX;
					double rayY = explosionY;
					double rayZ = explosionZ;
					for (float step = 0.3F; power > 0.0F; power -= step * 0.75F) {
						int blockX = MathHelper.floor_double(rayX);
						int blockY = MathHelper.floor_double(rayY);
						int blockZ = MathHelper.floor_double(rayZ);
						int blockId = worldObj.getBlockId(blockX, blockY, blockZ);
						// bedrock
						if (blockId == 7) {
							power -= (Block.blocksList[blockId].getExplosionResistance(
									exploder) + 0.3F)
									* step;
						}
						// Every non-air block costs the dirt resistance whatever its type, and
						// bedrock pays its own resistance on top of that.
						if (blockId > 0) {
							power -= (Block.dirt.getExplosionResistance(
									exploder) + 0.3F)
									* step;
						}
						if (power > 0.0F) {
							destroyedBlockPositions
									.add(new ChunkPosition(blockX, blockY, blockZ));
						}
						rayX += dirX * step;
						rayY += dirY * step;
						rayZ += dirZ * step;
					}

				}

			}

		}

		// The size is doubled only for the entity search and push, giving a box of 2·size + 1
		// around the centre. It is restored before returning, so doExplosionB sees the original
		// value.
		explosionSize *= 2.0F;
		int minX = MathHelper.floor_double(explosionX - explosionSize - 1.0D);
		int maxX = MathHelper.floor_double(explosionX + explosionSize + 1.0D);
		int minY = MathHelper.floor_double(explosionY - explosionSize - 1.0D);
		int maxY = MathHelper.floor_double(explosionY + explosionSize + 1.0D);
		int minZ = MathHelper.floor_double(explosionZ - explosionSize - 1.0D);
		int maxZ = MathHelper.floor_double(explosionZ + explosionSize + 1.0D);
		List entities = worldObj.getEntitiesWithinAABBExcludingEntity(exploder,
																	  AxisAlignedBB.getBoundingBox(minX, minY, minZ, maxX, maxY, maxZ));
		Vec3 explosionPos = worldObj.getWorldVec3Pool().getVecFromPool(explosionX,
				explosionY, explosionZ);
		for (int index = 0; index < entities.size(); index++) {
			Entity entity = (Entity) entities.get(index);
			// Only entities within the doubled radius are pushed; for example, at size 10 an
			// entity 15 blocks away has a ratio of 0.75.
			double distanceRatio = entity.getDistance(explosionX, explosionY,
					explosionZ)
					/ explosionSize;
			if (distanceRatio <= 1.0D) {
				double dx = entity.posX - explosionX;
				double dy = entity.posY - explosionY;
				double dz = entity.posZ - explosionZ;
				double distance = MathHelper.sqrt_double((dx * dx)
														+ (dy * dy) + (dz * dz));
				dx /= distance;
				dy /= distance;
				dz /= distance;
				double density = worldObj.getBlockDensity(explosionPos,
						entity.boundingBox);
				// distanceRatio is at most 1, so the push is 9 to 10 times the exposure from getBlockDensity.
				double impact = (10D - distanceRatio) * density;
				entity.motionX += dx * impact;
				entity.motionY += dy * impact;
				entity.motionZ += dz * impact;
			}
		}

		explosionSize = originalSize;
	}

	public void doExplosionB(boolean spawnParticles) {
		// Three layered explosion sounds at volumes 50, 25 and 5; the first pitch falls between
		// 1.26 and 1.54, and the other two between 0.56 and 0.84.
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
		ArrayList positions = new ArrayList();
		// Copies the set into a list so it can be walked by index, and each later pass reuses the
		// same list order.
		positions.addAll(destroyedBlockPositions);
		for (int index = positions.size() - 1; index >= 0; index--) {
			ChunkPosition position = (ChunkPosition) positions.get(index);
			int x = position.chunkPosX;
			int y = position.chunkPosY;
			int z = position.chunkPosZ;
			int blockId = worldObj.getBlockId(x, y, z);
			if (spawnParticles) {
				double particleX = x + worldObj.rand.nextFloat();
				double particleY = y + worldObj.rand.nextFloat();
				double particleZ = z + worldObj.rand.nextFloat();
				double dx = particleX - explosionX;
				double dy = particleY - explosionY;
				double dz = particleZ - explosionZ;
				double distance = MathHelper.sqrt_double((dx * dx)
														   + (dy * dy) + (dz * dz));
				dx /= distance;
				dy /= distance;
				dz /= distance;
				// Particle speed falls with distance and is scaled by a random 0.3 to 1.3; for
				// example, a block at distance equal to the size gets 1/1.1 ≈ 0.91 before that
				// factor.
				double speed = 1.0D / ((distance / explosionSize) + 0.1D);
				speed *= (worldObj.rand.nextFloat() * worldObj.rand
						.nextFloat()) + 0.3F;
				dx *= speed;
				dy *= speed;
				dz *= speed;
				worldObj.spawnParticle("lava", (particleX + (explosionX * 1.0D)) / 2D,
						(particleY + (explosionY * 1.0D)) / 2D, (particleZ + (explosionZ * 1.0D)) / 2D,
						dx, dy, dz);
			}
			// blockId was read before the block was cleared, so the destroyed-block callback gets the
			// old type.
			if (blockId > 0) {
				worldObj.setBlockWithNotify(x, y, z, 0);
				Block.blocksList[blockId].onBlockDestroyedByExplosion(
					worldObj, x, y, z);
			}
		}

		// Runs only after every collected block has been cleared, so block IDs are read afresh,
		// and a position the clearing pass emptied counts as air.
		if (isFlaming) {
			for (int index = positions.size() - 1; index >= 0; index--) {
				ChunkPosition position = (ChunkPosition) positions
						.get(index);
				int x = position.chunkPosX;
				int y = position.chunkPosY;
				int z = position.chunkPosZ;
				int blockId = worldObj.getBlockId(x, y, z);
				int blockBelowId = worldObj.getBlockId(x, y - 1, z);
				// Fire and obsidian need air above an opaque block, at 1 in 25 and 1 in 90. Both
				// use blockId read before either placement, so obsidian can replace fresh fire.
				if (blockId == 0
						&& Block.opaqueCubeLookup[blockBelowId]
						&& ExplosionRNG.nextInt(25) == 0) {
					worldObj.setBlockWithNotify(x, y, z,
							Block.fire.blockID);
				}
				if (blockId == 0
						&& Block.opaqueCubeLookup[blockBelowId]
						&& ExplosionRNG.nextInt(90) == 0) {
					worldObj.setBlockWithNotify(x, y, z,
							Block.obsidian.blockID);
				}
			}

			// Lava goes in only at positions still empty after the fire and obsidian pass, at 1 in
			// 275.
			if (hasLava) {
				for (int index = positions.size() - 1; index >= 0; index--) {
					ChunkPosition position = (ChunkPosition) positions
							.get(index);
					int x = position.chunkPosX;
					int y = position.chunkPosY;
					int z = position.chunkPosZ;
					int blockId = worldObj.getBlockId(x, y, z);
					int blockBelowId = worldObj.getBlockId(x, y - 1, z);
					if (blockId == 0
							&& Block.opaqueCubeLookup[blockBelowId]
							&& ExplosionRNG.nextInt(275) == 0) {
						worldObj.setBlockWithNotify(x, y, z,
								Block.lavaMoving.blockID);
					}
				}
			}

		}
	}

}
