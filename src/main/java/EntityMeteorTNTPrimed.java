/**
 * Primed entity with a 4.9-sized box that counts down from 400, then builds an ExplosionMeteorTNT
 * of strength 60.
 */
public class EntityMeteorTNTPrimed extends lq
{
    public int fuse;

    public EntityMeteorTNTPrimed(xv world)
    {
        super(world);
        fuse = 0;
        m = true;
        a(4.9F, 4.9F);
        M = O / 2.0F;
    }

    public EntityMeteorTNTPrimed(xv world, double startX, double startY, double startZ)
    {
        this(world);
        b(startX, startY, startZ);
        float angle = (float)(Math.random() * 3.1415927410125732D * 2D);
        w = -ke.a((angle * 3.141593F) / 180F) * 0.02F;
        // x starts at 59.52 and loses 0.17 per call before the 0.98 scaling.
        x = 59.52D;
        y = -ke.b((angle * 3.141593F) / 180F) * 0.02F;
        // Only this constructor sets a fuse; the one-argument form leaves it at 0.
        fuse = 400;
        q = startX;
        r = startY;
        s = startZ;
    }

    protected void a()
    {
    }

    /**
     * returns if this entity triggers Block.onEntityWalking on the blocks they walk on.
     */
    protected boolean f_()
    {
        return false;
    }

    public boolean L()
    {
        // The field L is negated here, not this method.
        return !L;
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void j_()
    {
        q = t;
        r = u;
        s = v;
        // Worked step: 59.52 becomes 59.35 before d and about 58.163 after the 0.98 scaling.
        x -= 0.17D;
        d(w, x, y);
        // w and y are zeroed after the first d call, so only that call uses the angle-derived
        // values, and the zeroing under E changes nothing afterwards.
        w *= 0D;
        x *= 0.9800000190734863D;
        y *= 0D;

        if (E)
        {
            w *= 0D;
            y *= 0D;
            // When E holds, x flips sign and grows by half.
            x *= -1.5D;
        }

        // The post-decrement compares the old value, so a fuse of 400 reaches this branch on the
        // 401st call.
        if (fuse-- <= 0)
        {
            // Both branches call x(); the explosion is built only when p.J is false.
            if (!p.J)
            {
                x();
                explode();
            }
            else
            {
                x();
            }
        }
        else
        {
            // Eleven lava particles are spawned per call, at offsets of up to 3 from t, u and v.
            p.a("lava", t, u + 3D, v, 0.0D, 0.0D, 0.0D);
            p.a("lava", t + 3D, u - 2D, v, 0.0D, 0.0D, 0.0D);
            p.a("lava", t, u, v + 3D, 0.0D, 0.0D, 0.0D);
            p.a("lava", t - 3D, u, v, 0.0D, 0.0D, 0.0D);
            p.a("lava", t, u + 1D, v - 3D, 0.0D, 0.0D, 0.0D);
            p.a("lava", t + 3D, u + 0.29999999999999999D, v, 0.0D, 0.0D, 0.0D);
            p.a("lava", t, u - 2D, v + 3D, 0.0D, 0.0D, 0.0D);
            p.a("lava", t - 3D, u, v + 2D, 0.0D, 0.0D, 0.0D);
            p.a("lava", t + 1.0D, u - 0.5D, v - 3D, 0.0D, 0.0D, 0.0D);
            p.a("lava", t + 3D, u + 2.5D, v + 3D, 0.0D, 0.0D, 0.0D);
            p.a("lava", t - 3D, u + 0.5D, v - 3D, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * creates a explosion and damages stuff
     */
    private void explode()
    {
        float f = 60F;
        ExplosionMeteorTNT explosion = new ExplosionMeteorTNT(p, null, t, u, v, f);
        explosion.doExplosionA();
        explosion.doExplosionB(true);
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    protected void b(bq nbttagcompound)
    {
        nbttagcompound.a("Fuse", (short)fuse);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    protected void a(bq nbttagcompound)
    {
        fuse = nbttagcompound.d("Fuse");
    }

    public float R()
    {
        return 0.0F;
    }
}
