/**
 * The plain explosion, then the crater up to the bomb's own layer fills with water: every removed
 * cell at or below that layer that is now air becomes still water.
 */
public class ExplosionOceanTNT extends ExplosionTNTx5 {
    public ExplosionOceanTNT(World world, Entity entity, double x, double y, double z, float size) {
        super(world, entity, x, y, z, size);
    }

    public void doExplosionB(boolean spawnParticles) {
        super.doExplosionB(spawnParticles);
        int layer = MathHelper.floor_double(explosionY);
        for (Object removed : destroyedBlockPositions) {
            ChunkPosition position = (ChunkPosition)removed;
            if (position.chunkPosY <= layer && worldObj.getBlockId(position.chunkPosX, position.chunkPosY, position.chunkPosZ) == 0) {
                worldObj.setBlockWithNotify(position.chunkPosX, position.chunkPosY, position.chunkPosZ, Block.waterStill.blockID);
            }
        }
    }
}
