import java.util.Random;

/**
 * The priming that the mod's newer TNT blocks share, as BlockTNTx500 and BlockVaporizeTNT each
 * write it out: every trigger path goes through c with metadata 1, then calls world.e with 0.
 * Each block names the primed entity it spawns in primed, and its faces in a.
 */
public abstract class BlockModTNT extends amj
{
    public BlockModTNT(int id, int texture)
    {
        super(id, texture, agb.t);
        this.a(th.d);
    }

    /**
     * A new primed entity at the given point. One primed by an explosion gets a shortened, random
     * fuse: fuse / 8 plus a random amount below fuse / 4.
     */
    protected abstract Entity primed(xv world, double x, double y, double z, boolean byExplosion);

    /**
     * Called whenever the block is added into the world. Args: world, x, y, z
     */
    @Override
    public void g(xv world, int x, int y, int z)
    {
        super.g(world, x, y, z);

        if (world.B(x, y, z))
        {
            this.c(world, x, y, z, 1);
            world.e(x, y, z, 0);
        }
    }

    /**
     * Lets the block know when one of its neighbor changes. Args: x, y, z, neighbor blockID
     */
    public void a(xv world, int x, int y, int z, int neighborId)
    {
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
            world.d(this.primed(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, true));
        }
    }

    /**
     * Spawns a primed entity and plays the fuse sound when the lowest bit of the metadata is set.
     */
    public void c(xv world, int x, int y, int z, int metadata)
    {
        if (!world.J && (metadata & 1) == 1)
        {
            Entity tnt = this.primed(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, false);
            world.d(tnt);
            world.a(tnt, "random.fuse", 1.0F, 1.0F);
        }
    }

    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ)
    {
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
     * Called when an entity touches the block; primes it if the entity is a burning arrow.
     */
    public void a(xv world, int x, int y, int z, lq entity)
    {
        if (entity instanceof qz && !world.J && ((qz)entity).af())
        {
            this.c(world, x, y, z, 1);
            world.e(x, y, z, 0);
        }
    }

    public boolean a(xq explosion)
    {
        return false;
    }
}
