/**
 * The plain explosion of ExplosionTNTx5, at the size that EntityTNTx500Primed passes.
 */
public class ExplosionTNTx500 extends ExplosionTNTx5 {
    public ExplosionTNTx500(World world, Entity entity, double x, double y, double z, float size) {
        super(world, entity, x, y, z, size);
    }
}
