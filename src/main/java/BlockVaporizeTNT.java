import java.util.Random;

/**
 * Block that primes an EntityVaporizeTNTPrimed. Every trigger path below goes through
 * onBlockDestroyedByPlayer with metadata 1, then calls world.setBlockWithNotify with 0.
 */
public class BlockVaporizeTNT extends Block
{
    public BlockVaporizeTNT(int i, int j)
    {        
        super(i, j, Material.tnt);
        setCreativeTab(CreativeTabs.tabRedstone);
    }

    /**
     * Returns the block texture based on the side being looked at.  Args: side
     */
    public int getBlockTextureFromSide(int l)
    {
        // Sides 0 and 1 take their indices from mod_TooMuchTNT; every other side falls back to the
        // blockIndexInTexture that mod_TooMuchTNT sets.
        return l == 0 ? mod_TooMuchTNT.VaporizeTNTside0 : (l == 1 ? mod_TooMuchTNT.VaporizeTNTside1 : blockIndexInTexture);
    }

    /**
     * Called whenever the block is added into the world. Args: world, x, y, z
     */
    @Override
    public void onBlockAdded(World world, int i, int j, int k)
    {
        super.onBlockAdded(world, i, j, k);

        // When the block is powered at placement, the block primes at once, just as the neighbor, click
        // and touch paths do.
        if (world.isBlockIndirectlyGettingPowered(i, j, k))
        {
            onBlockDestroyedByPlayer(world, i, j, k, 1);
            world.setBlockWithNotify(i, j, k, 0);
        }
    }

    /**
     * Lets the block know when one of its neighbor changes. Doesn't know which neighbor changed (coordinates passed are
     * their own) Args: x, y, z, neighbor blockID
     */
    public void onNeighborBlockChange(World world, int i, int j, int k, int l)
    {
        // The l > 0 test runs first, so Block.blocksList is never indexed with zero or a negative id.
        if (l > 0 && Block.blocksList[l].canProvidePower() && world.isBlockIndirectlyGettingPowered(i, j, k))
        {
            onBlockDestroyedByPlayer(world, i, j, k, 1);
            world.setBlockWithNotify(i, j, k, 0);
        }
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int quantityDropped(Random random)
    {
        return 1;
    }

    /**
     * Spawns a primed entity with a shortened, random fuse.
     */
    @Override
    public void onBlockDestroyedByExplosion(World world, int i, int j, int k)
    {
        if (!world.isRemote)
        {
            EntityVaporizeTNTPrimed tnt = new EntityVaporizeTNTPrimed(world, (float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F);
            // The fuse becomes fuse / 8 plus a random amount below fuse / 4; a fuse of 80 would
            // give 10 to 29. The bound fuse / 4 has to stay above zero.
            tnt.fuse = world.rand.nextInt(tnt.fuse / 4) + tnt.fuse / 8;
            world.spawnEntityInWorld(tnt);
        }
    }

    /**
     * Spawns a primed entity and plays the fuse sound when the lowest bit of the metadata is set.
     */
    public void onBlockDestroyedByPlayer(World world, int i, int j, int k, int l)
    {
        if (!world.isRemote)
        {
            // Only odd metadata spawns an entity; even values do nothing.
            if ((l & 1) == 1)
            {
                EntityVaporizeTNTPrimed tnt = new EntityVaporizeTNTPrimed(world, (float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F);
                world.spawnEntityInWorld(tnt);
                world.playSoundAtEntity(tnt, "random.fuse", 1.0F, 1.0F);
            }
        }
    }

    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer entityplayer, int l, float f, float f1, float f2)
    {
        // The null test must come first so .itemID is never read when getCurrentEquippedItem()
        // yields nothing.
        if (entityplayer.getCurrentEquippedItem() != null && entityplayer.getCurrentEquippedItem().itemID == Item.flintAndSteel.itemID)
        {
            onBlockDestroyedByPlayer(world, i, j, k, 1);
            world.setBlockWithNotify(i, j, k, 0);
            return true;
        }
        else
        {
            return super.onBlockActivated(world, i, j, k, entityplayer, l, f, f1, f2);
        }
    }

    /**
     * Called when an entity touches the block; primes it if the entity passes the isBurning() check.
     */
    public void onEntityCollidedWithBlock(World world, int i, int j, int k, Entity entity)
    {
        // The instanceof test guards the cast, and no priming happens when world.isRemote is set.
        if (entity instanceof EntityArrow && !world.isRemote)
        {
            EntityArrow entityliving = (EntityArrow)entity;

            if (entityliving.isBurning())
            {
                onBlockDestroyedByPlayer(world, i, j, k, 1);
                world.setBlockWithNotify(i, j, k, 0);
            }
        }
    }

    public boolean canDropFromExplosion(Explosion explosion)
    {
        return false;
    }
}
