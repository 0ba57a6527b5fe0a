import java.util.Random;

/**
 * Block that primes an EntityOceanTNTPrimed. Every trigger path below goes through c with metadata
 * 1, then calls world.e with 0.
 */
public class BlockOceanTNT extends amj
{
    public BlockOceanTNT(int id, int texture)
    {        
        super(id, texture, agb.t);
        this.a(th.d);
    }

    /**
     * Returns the block texture based on the side being looked at.  Args: side
     */
    public int a(int side)
    {
        // Side 0 takes OceanTNTside0 and side 1 OceanTNTside1; every other side takes the
        // blockIndexInTexture that mod_TooMuchTNT sets.
        return side == 0 ? mod_TooMuchTNT.OceanTNTside0 : (side == 1 ? mod_TooMuchTNT.OceanTNTside1 : blockIndexInTexture);
    }

    /**
     * Called whenever the block is added into the world. Args: world, x, y, z
     */
    @Override
    public void g(xv world, int x, int y, int z)
    {
        super.g(world, x, y, z);

        // When world.B holds at placement, the block primes at once, just as the neighbor, click
        // and touch paths do.
        if (world.B(x, y, z))
        {
            this.c(world, x, y, z, 1);
            world.e(x, y, z, 0);
        }
    }

    /**
     * Lets the block know when one of its neighbor changes. Doesn't know which neighbor changed (coordinates passed are
     * their own) Args: x, y, z, neighbor blockID
     */
    public void a(xv world, int x, int y, int z, int neighborId)
    {
        // The id > 0 test runs first, so amj.p is never indexed with zero or a negative id.
        if (neighborId > 0 && amj.p[neighborId].i() && world.B(x, y, z))
        {
            this.c(world, x, y, z, 1);
            world.e(x, y, z, 0);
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
    public void k(xv world, int x, int y, int z)
    {
        if (!world.J)
        {
            EntityOceanTNTPrimed tnt = new EntityOceanTNTPrimed(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
            // The fuse becomes fuse / 8 plus a random amount below fuse / 4.
            tnt.fuse = world.u.nextInt(tnt.fuse / 4) + tnt.fuse / 8;
            world.d(tnt);
        }
    }

    /**
     * Spawns a primed entity and plays the fuse sound when the lowest bit of the metadata is set.
     */
    public void c(xv world, int x, int y, int z, int metadata)
    {
        if (!world.J)
        {
            // Only odd metadata spawns an entity; even values do nothing.
            if ((metadata & 1) == 1)
            {
                EntityOceanTNTPrimed tnt = new EntityOceanTNTPrimed(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
                world.d(tnt);
                world.a(tnt, "random.fuse", 1.0F, 1.0F);
            }
        }
    }

    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ)
    {
        // The null test must come first so .c is never read when bT() yields nothing.
        if (player.bT() != null && player.bT().c == uk.i.cg)
        {
            this.c(world, x, y, z, 1);
            world.e(x, y, z, 0);
            return true;
        }
        else
        {
            return super.a(world, x, y, z, player, side, hitX, hitY, hitZ);
        }
    }

    /**
     * Called when an entity touches the block; primes it if the entity passes the af() check.
     */
    public void a(xv world, int x, int y, int z, lq entity)
    {
        // The instanceof test guards the cast, and no priming happens when world.J is set.
        if (entity instanceof qz && !world.J)
        {
            qz entityliving = (qz)entity;

            if (entityliving.af())
            {
                this.c(world, x, y, z, 1);
                world.e(x, y, z, 0);
            }
        }
    }

    public boolean a(xq explosion)
    {
        return false;
    }
}
