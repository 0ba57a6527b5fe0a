/**
 * The plain explosion, then a cobblestone house centred on it: a 7 × 7 floor and roof, walls with a
 * glass window in the middle of each, a doorway in the +z wall, and inside a workbench between two
 * torches.
 */
public class ExplosionHouseTNT extends ExplosionTNTx5 {
    public ExplosionHouseTNT(World world, Entity entity, double x, double y, double z, float size) {
        super(world, entity, x, y, z, size);
    }

    public void doExplosionB(boolean spawnParticles) {
        super.doExplosionB(spawnParticles);
        int centreX = MathHelper.floor_double(explosionX);
        int floorY = MathHelper.floor_double(explosionY);
        int centreZ = MathHelper.floor_double(explosionZ);
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                boolean wall = Math.abs(dx) == 3 || Math.abs(dz) == 3;
                worldObj.setBlockWithNotify(centreX + dx, floorY - 1, centreZ + dz, Block.cobblestone.blockID);
                worldObj.setBlockWithNotify(centreX + dx, floorY + 4, centreZ + dz, Block.cobblestone.blockID);
                for (int dy = 0; dy <= 3; dy++) {
                    int id = 0;
                    if (wall) {
                        id = dy == 1 && (dx == 0 || dz == 0) ? Block.glass.blockID : Block.cobblestone.blockID;
                    }
                    if (dx == 0 && dz == 3 && dy <= 1) {
                        id = 0;
                    }
                    worldObj.setBlockWithNotify(centreX + dx, floorY + dy, centreZ + dz, id);
                }
            }
        }
        worldObj.setBlockWithNotify(centreX, floorY, centreZ - 2, Block.workbench.blockID);
        worldObj.setBlockWithNotify(centreX - 2, floorY, centreZ - 2, Block.torchWood.blockID);
        worldObj.setBlockWithNotify(centreX + 2, floorY, centreZ - 2, Block.torchWood.blockID);
    }
}
