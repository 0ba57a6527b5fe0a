/*
 * Callers build one with a centre and size, call doExplosionA and then doExplosionB;
 * destroyedBlockPositions is the only state passed between the two calls. The subclasses rely on
 * that order: ExplosionFlatBomb prunes the set after doExplosionA, while the ocean, mining and
 * house blasts act after doExplosionB. Any removed block whose onBlockDestroyedByExplosion primes
 * a new entity, as BlockModTNT does, starts the next blast in a chain.
 */
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A plain explosion in two phases. doExplosionA casts rays to collect block positions and pushes
 * nearby entities; every block a ray crosses costs its own resistance. doExplosionB removes the
 * collected blocks and spawns effects. It places no fire.
 */
public class ExplosionTNTx5 {

    public Entity exploder;

    protected World worldObj;

    public double explosionX;
    public double explosionY;
    public double explosionZ;

    public float explosionSize;

    /**
     * Every cell that a ray still has power in is added here, air included; overlapping rays
     * repeat cells. Nothing in this class clears it, so it stays filled for subclasses that read
     * it after doExplosionB.
     */
    public Set destroyedBlockPositions = new HashSet();

    public ExplosionTNTx5(World world, Entity entity, double x, double y, double z, float size) {
        this.worldObj = world;
        this.exploder = entity;
        this.explosionSize = size;
        this.explosionX = x;
        this.explosionY = y;
        this.explosionZ = z;
    }

    public void doExplosionA() {
        // Saved because the entity pass doubles explosionSize; restoring it at the end keeps
        // doExplosionB's particle speeds on the real size.
        float originalSize = explosionSize;
        // Rays come from the outer faces of a 128 × 128 × 128 grid of directions.
        int last = 127;
        for (int gridX = 0; gridX <= last; ++gridX) {
            for (int gridY = 0; gridY <= last; ++gridY) {
                for (int gridZ = 0; gridZ <= last; ++gridZ) {
                    // Only cells on the grid's outer faces start a ray: 128³ − 126³ = 96,776
                    // directions.
                    if (gridX == 0 || gridX == last || gridY == 0 || gridY == last || gridZ == 0 || gridZ == last) {
                        // Maps 0..127 onto −1..1, so gridX 0 gives −1 and 127 gives 1. The next
                        // lines scale the vector to unit length, so a corner direction becomes (1,
                        // 1, 1) / √3.
                        double dirX = gridX / (float)last * 2.0F - 1.0F;
                        double dirY = gridY / (float)last * 2.0F - 1.0F;
                        double dirZ = gridZ / (float)last * 2.0F - 1.0F;
                        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                        dirX /= length;
                        dirY /= length;
                        dirZ /= length;
                        // Each ray's power is a random 0.7 to 1.3 times the size; a size of 4
                        // gives 2.8 to 5.2.
                        float power = explosionSize * (0.7F + this.worldObj.rand.nextFloat() * 0.6F);
                        double rayX = explosionX;
                        double rayY = explosionY;
                        double rayZ = explosionZ;
                        // Each pass moves the ray 0.3 blocks and takes 0.225 from its power, besides
                        // the cost of the block it samples.
                        for (float step = 0.3F; power > 0.0F; power -= step * 0.75F) {
                            int blockX = MathHelper.floor_double(rayX);
                            int blockY = MathHelper.floor_double(rayY);
                            int blockZ = MathHelper.floor_double(rayZ);
                            int blockId = this.worldObj.getBlockId(blockX, blockY, blockZ);
                            // Air adds no cost beyond the 0.225 per step. A ray of power 4 in open
                            // air is sampled 18 times and reaches 5.1 blocks out.
                            if (blockId > 0) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 0.3F) * step;
                            }
                            // Positions are recorded only while power stays positive after paying
                            // for their block, so the block that stops a ray survives.
                            if (power > 0.0F) {
                                this.destroyedBlockPositions.add(new ChunkPosition(blockX, blockY, blockZ));
                            }
                            rayX += dirX * step;
                            rayY += dirY * step;
                            rayZ += dirZ * step;
                        }
                    }
                }
            }
        }

        // The entity pass works on double the radius.
        explosionSize *= 2.0F;
        // The search box spans the doubled radius plus a margin of one block on every side.
        int minX = MathHelper.floor_double(explosionX - explosionSize - 1.0D);
        int maxX = MathHelper.floor_double(explosionX + explosionSize + 1.0D);
        int minY = MathHelper.floor_double(explosionY - explosionSize - 1.0D);
        int maxY = MathHelper.floor_double(explosionY + explosionSize + 1.0D);
        int minZ = MathHelper.floor_double(explosionZ - explosionSize - 1.0D);
        int maxZ = MathHelper.floor_double(explosionZ + explosionSize + 1.0D);
        List entities = this.worldObj.getEntitiesWithinAABBExcludingEntity(this.exploder, AxisAlignedBB.getBoundingBox(minX, minY, minZ, maxX, maxY, maxZ));
        Vec3 explosionPos = this.worldObj.getWorldVec3Pool().getVecFromPool(explosionX, explosionY, explosionZ);

        for (int index = 0; index < entities.size(); ++index) {
            Entity entity = (Entity)entities.get(index);
            // This ratio is measured against the doubled size. An entity 4 blocks away from a
            // size-4 blast gets 4 / 8 = 0.5; anything past a ratio of 1 is skipped.
            double distanceRatio = entity.getDistance(explosionX, explosionY, explosionZ) / explosionSize;
            if (distanceRatio <= 1.0D) {
                double dx = entity.posX - explosionX;
                double dy = entity.posY - explosionY;
                double dz = entity.posZ - explosionZ;
                double distance = MathHelper.sqrt_double(dx * dx + dy * dy + dz * dz);
                dx /= distance;
                dy /= distance;
                dz /= distance;
                // The push falls linearly to zero at the edge and is scaled by the share of the
                // entity's box in sight of the centre.
                double impact = (1.0D - distanceRatio) * this.worldObj.getBlockDensity(explosionPos, entity.boundingBox);
                entity.motionX += dx * impact;
                entity.motionY += dy * impact;
                entity.motionZ += dz * impact;
            }
        }

        explosionSize = originalSize;
    }

    public void doExplosionB(boolean spawnParticles) {
        // The pitch is 0.7 × (1 ± up to 0.2), so it lands between 0.56 and 0.84.
        this.worldObj.playSoundEffect(explosionX, explosionY, explosionZ, "random.explode", 4.0F, (1.0F + (this.worldObj.rand.nextFloat() - this.worldObj.rand.nextFloat()) * 0.2F) * 0.7F);
        this.worldObj.spawnParticle("hugeexplosion", explosionX, explosionY, explosionZ, 0.0D, 0.0D, 0.0D);
        // Iterates a list copy from last to first and leaves the set itself untouched.
        ArrayList positions = new ArrayList();
        positions.addAll(this.destroyedBlockPositions);

        for (int index = positions.size() - 1; index >= 0; --index) {
            ChunkPosition position = (ChunkPosition)positions.get(index);
            int x = position.chunkPosX;
            int y = position.chunkPosY;
            int z = position.chunkPosZ;
            // Read before the block is cleared, to reach its onBlockDestroyedByExplosion.
            int blockId = this.worldObj.getBlockId(x, y, z);
            if (spawnParticles) {
                double particleX = x + this.worldObj.rand.nextFloat();
                double particleY = y + this.worldObj.rand.nextFloat();
                double particleZ = z + this.worldObj.rand.nextFloat();
                double dx = particleX - explosionX;
                double dy = particleY - explosionY;
                double dz = particleZ - explosionZ;
                double distance = MathHelper.sqrt_double(dx * dx + dy * dy + dz * dz);
                // A particle one explosion size away gets 0.5 / 1.1 ≈ 0.45. The next line
                // multiplies that by 0.3 to 1.3, and dividing by the distance turns the raw offset
                // into a velocity of that speed.
                double speed = 0.5D / (distance / explosionSize + 0.1D);
                speed *= this.worldObj.rand.nextFloat() * this.worldObj.rand.nextFloat() + 0.3F;
                speed /= distance;
                this.worldObj.spawnParticle("explode", (particleX + explosionX) / 2.0D, (particleY + explosionY) / 2.0D, (particleZ + explosionZ) / 2.0D, dx * speed, dy * speed, dz * speed);
            }

            // Air cells collected by the rays are skipped. Each solid block is set to 0 and then
            // notified through the id read before clearing.
            if (blockId > 0) {
                this.worldObj.setBlockWithNotify(x, y, z, 0);
                Block.blocksList[blockId].onBlockDestroyedByExplosion(this.worldObj, x, y, z);
            }
        }
    }
}
