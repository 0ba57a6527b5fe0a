/**
 * The plain explosion, cut flat: only positions at or above the bomb's own layer are kept, so
 * nothing under it is touched and the ground is left flat.
 */
public class ExplosionFlatBomb extends ExplosionTNTx5 {
    public ExplosionFlatBomb(World world, Entity entity, double x, double y, double z, float size) {
        super(world, entity, x, y, z, size);
    }

    public void doExplosionA() {
        super.doExplosionA();
        final int layer = MathHelper.floor_double(explosionY);
        destroyedBlockPositions.removeIf(position -> ((ChunkPosition)position).chunkPosY < layer);
    }
}
