/**
 * Primed entity that counts its fuse down once per j_ call, then builds an ExplosionTNTx20 of
 * strength 18.
 */
public class EntityTNTx20Primed extends lq
{
    public int fuse;

    public EntityTNTx20Primed(xv world)
    {
        super(world);
        fuse = 0;
        m = true;
        a(0.98F, 0.98F);
        M = O / 2.0F;
    }

    public EntityTNTx20Primed(xv world, double startX, double startY, double startZ)
    {
        this(world);
        b(startX, startY, startZ);
        float angle = (float)(Math.random() * 3.1415927410125732D * 2D);
        w = -ke.a((angle * 3.141593F) / 180F) * 0.02F;
        // x starts at 0.2, while w and y both come from the same random angle scaled by 0.02.
        x = 0.20000000298023224D;
        y = -ke.b((angle * 3.141593F) / 180F) * 0.02F;
        // Only this constructor sets a fuse; the one-argument form leaves it at 0.
        fuse = 150;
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
        // Worked step: from 0.2, x becomes 0.16 before d and 0.1568 after the 0.98 scaling.
        x -= 0.03999999910593033D;
        d(w, x, y);
        w *= 0.9800000190734863D;
        x *= 0.9800000190734863D;
        y *= 0.9800000190734863D;

        // When E holds, w and y keep 70% and x flips sign at half size.
        if (E)
        {
            w *= 0.6999999880790710449219D;
            y *= 0.6999999880790710449219D;
            x *= -0.5D;
        }

        // The post-decrement compares the old value, so a fuse of 150 reaches this branch on the
        // 151st call and leaves fuse at -1.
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
            p.a("smoke", t, u + 0.5D, v, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * creates a explosion and damages stuff
     */
    private void explode()
    {
        float f = 18F;
        ExplosionTNTx20 explosion = new ExplosionTNTx20(p, null, t, u, v, f);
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
