import java.util.Random;

/**
 * Block that primes an EntityVaporizeTNTPrimed. Every trigger path below goes through c with
 * metadata 1, then calls world.e with 0.
 */
public class BlockVaporizeTNT extends amj
{
    public BlockVaporizeTNT(int i, int j)
    {        
        super(i, j, agb.t);
        a(th.d);
    }

    /**
     * Returns the block texture based on the side being looked at.  Args: side
     */
    public int a(int l)
    {
        // Sides 0 and 1 take their indices from mod_TooMuchTNT; every other side falls back to the
        // blockIndexInTexture that mod_TooMuchTNT sets.
        return l == 0 ? mod_TooMuchTNT.VaporizeTNTside0 : (l == 1 ? mod_TooMuchTNT.VaporizeTNTside1 : blockIndexInTexture);
    }

    /**
     * Called whenever the block is added into the world. Args: world, x, y, z
     */
    @Override
    public void g(xv world, int i, int j, int k)
    {
        super.g(world, i, j, k);

        // When world.B holds at placement, the block primes at once, just as the neighbor, click
        // and touch paths do.
        if (world.B(i, j, k))
        {
            c(world, i, j, k, 1);
            world.e(i, j, k, 0);
        }
    }

    /**
     * Lets the block know when one of its neighbor changes. Doesn't know which neighbor changed (coordinates passed are
     * their own) Args: x, y, z, neighbor blockID
     */
    public void a(xv world, int i, int j, int k, int l)
    {
        // The l > 0 test runs first, so amj.p is never indexed with zero or a negative id.
        if (l > 0 && amj.p[l].i() && world.B(i, j, k))
        {
            c(world, i, j, k, 1);
            world.e(i, j, k, 0);
        }
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int a(Random random)
    {
        return 1;
    }

    /**
     * Spawns a primed entity with a shortened, random fuse.
     */
    @Override
    public void k(xv world, int i, int j, int k)
    {
        if (!world.J)
        {
            EntityVaporizeTNTPrimed tnt = new EntityVaporizeTNTPrimed(world, (float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F);
            // The fuse becomes fuse / 8 plus a random amount below fuse / 4; a fuse of 80 would
            // give 10 to 29. The bound fuse / 4 has to stay above zero.
            tnt.fuse = world.u.nextInt(tnt.fuse / 4) + tnt.fuse / 8;
            world.d(tnt);
        }
    }

    /**
     * Spawns a primed entity and plays the fuse sound when the lowest bit of the metadata is set.
     */
    public void c(xv world, int i, int j, int k, int l)
    {
        if (!world.J)
        {
            // Only odd metadata spawns an entity; even values do nothing.
            if ((l & 1) == 1)
            {
                EntityVaporizeTNTPrimed tnt = new EntityVaporizeTNTPrimed(world, (float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F);
                world.d(tnt);
                world.a(tnt, "random.fuse", 1.0F, 1.0F);
            }
        }
    }

    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean a(xv world, int i, int j, int k, qx entityplayer, int l, float f, float f1, float f2)
    {
        // The null test must come first so .c is never read when bT() yields nothing.
        if (entityplayer.bT() != null && entityplayer.bT().c == uk.i.cg)
        {
            c(world, i, j, k, 1);
            world.e(i, j, k, 0);
            return true;
        }
        else
        {
            return super.a(world, i, j, k, entityplayer, l, f, f1, f2);
        }
    }

    /**
     * Called when an entity touches the block; primes it if the entity passes the af() check.
     */
    public void a(xv world, int i, int j, int k, lq entity)
    {
        // The instanceof test guards the cast, and no priming happens when world.J is set.
        if (entity instanceof qz && !world.J)
        {
            qz entityliving = (qz)entity;

            if (entityliving.af())
            {
                c(world, i, j, k, 1);
                world.e(i, j, k, 0);
            }
        }
    }

    public boolean a(xq explosion)
    {
        return false;
    }
}
