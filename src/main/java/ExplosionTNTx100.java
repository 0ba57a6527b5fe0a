/**
 * The plain explosion of ExplosionTNTx5, at the size that EntityTNTx100Primed passes.
 */
public class ExplosionTNTx100 extends ExplosionTNTx5 {
    public ExplosionTNTx100(World world, Entity entity, double x, double y, double z, float size) {
        super(world, entity, x, y, z, size);
    }
}
