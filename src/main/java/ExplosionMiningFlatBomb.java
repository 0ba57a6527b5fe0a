/**
 * The FlatBomb clearing, then torches on the flattened floor: on each cleared cell of the bomb's
 * layer whose x and z lie a multiple of 5 from the centre, where the cell is air and the block
 * under it is opaque.
 */
public class ExplosionMiningFlatBomb extends ExplosionFlatBomb {
    public ExplosionMiningFlatBomb(World world, Entity entity, double x, double y, double z, float size) {
        super(world, entity, x, y, z, size);
    }

    public void doExplosionB(boolean spawnParticles) {
        super.doExplosionB(spawnParticles);
        int centreX = MathHelper.floor_double(explosionX);
        int layer = MathHelper.floor_double(explosionY);
        int centreZ = MathHelper.floor_double(explosionZ);
        for (Object cleared : destroyedBlockPositions) {
            ChunkPosition position = (ChunkPosition)cleared;
            if (position.chunkPosY == layer && (position.chunkPosX - centreX) % 5 == 0 && (position.chunkPosZ - centreZ) % 5 == 0
                    && worldObj.getBlockId(position.chunkPosX, layer, position.chunkPosZ) == 0
                    && Block.opaqueCubeLookup[worldObj.getBlockId(position.chunkPosX, layer - 1, position.chunkPosZ)]) {
                worldObj.setBlockWithNotify(position.chunkPosX, layer, position.chunkPosZ, Block.torchWood.blockID);
            }
        }
    }
}
