/**
 * The plain explosion of ExplosionTNTx5, at the size that EntityTNTx20Primed passes.
 */
public class ExplosionTNTx20 extends ExplosionTNTx5 {
    public ExplosionTNTx20(World world, Entity entity, double x, double y, double z, float size) {
        super(world, entity, x, y, z, size);
    }
}
