import java.util.Random;

/**
 * Block that primes an EntityVaporizeTNTPrimed. Every trigger path below goes through
 * onBlockDestroyedByPlayer with metadata 1, then calls world.setBlockWithNotify with 0.
 */
public class BlockVaporizeTNT extends Block
{
    public BlockVaporizeTNT(int id, int texture)
    {        
        super(id, texture, Material.tnt);
        setCreativeTab(CreativeTabs.tabRedstone);
    }

    /**
     * Returns the block texture based on the side being looked at.  Args: side
     */
    public int getBlockTextureFromSide(int side)
    {
        // Sides 0 and 1 take their indices from mod_TooMuchTNT; every other side falls back to the
        // blockIndexInTexture that mod_TooMuchTNT sets.
        return side == 0 ? mod_TooMuchTNT.VaporizeTNTside0 : (side == 1 ? mod_TooMuchTNT.VaporizeTNTside1 : blockIndexInTexture);
    }

    /**
     * Called whenever the block is added into the world. Args: world, x, y, z
     */
    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);

        // When the block is powered at placement, the block primes at once, just as the neighbor, click
        // and touch paths do.
        if (world.isBlockIndirectlyGettingPowered(x, y, z))
        {
            onBlockDestroyedByPlayer(world, x, y, z, 1);
            world.setBlockWithNotify(x, y, z, 0);
        }
    }

    /**
     * Lets the block know when one of its neighbor changes. Doesn't know which neighbor changed (coordinates passed are
     * their own) Args: x, y, z, neighbor blockID
     */
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId)
    {
        // The neighborId > 0 test runs first, so Block.blocksList is never indexed with zero or a negative id.
        if (neighborId > 0 && Block.blocksList[neighborId].canProvidePower() && world.isBlockIndirectlyGettingPowered(x, y, z))
        {
            onBlockDestroyedByPlayer(world, x, y, z, 1);
            world.setBlockWithNotify(x, y, z, 0);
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
    public void onBlockDestroyedByExplosion(World world, int x, int y, int z)
    {
        if (!world.isRemote)
        {
            EntityVaporizeTNTPrimed tnt = new EntityVaporizeTNTPrimed(world, x + 0.5F, y + 0.5F, z + 0.5F);
            // The fuse becomes fuse / 8 plus a random amount below fuse / 4; a fuse of 80 would
            // give 10 to 29. The bound fuse / 4 has to stay above zero.
            tnt.fuse = world.rand.nextInt(tnt.fuse / 4) + tnt.fuse / 8;
            world.spawnEntityInWorld(tnt);
        }
    }

    /**
     * Spawns a primed entity and plays the fuse sound when the lowest bit of the metadata is set.
     */
    public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int metadata)
    {
        if (!world.isRemote)
        {
            // Only odd metadata spawns an entity; even values do nothing.
            if ((metadata & 1) == 1)
            {
                EntityVaporizeTNTPrimed tnt = new EntityVaporizeTNTPrimed(world, x + 0.5F, y + 0.5F, z + 0.5F);
                world.spawnEntityInWorld(tnt);
                world.playSoundAtEntity(tnt, "random.fuse", 1.0F, 1.0F);
            }
        }
    }

    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // The null test must come first so .itemID is never read when getCurrentEquippedItem()
        // yields nothing.
        if (player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == Item.flintAndSteel.itemID)
        {
            onBlockDestroyedByPlayer(world, x, y, z, 1);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        else
        {
            return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
        }
    }

    /**
     * Called when an entity touches the block; primes it if the entity passes the isBurning() check.
     */
    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
    {
        // The instanceof test guards the cast, and no priming happens when world.isRemote is set.
        if (entity instanceof EntityArrow && !world.isRemote)
        {
            EntityArrow arrow = (EntityArrow)entity;

            if (arrow.isBurning())
            {
                onBlockDestroyedByPlayer(world, x, y, z, 1);
                world.setBlockWithNotify(x, y, z, 0);
            }
        }
    }

    public boolean canDropFromExplosion(Explosion explosion)
    {
        return false;
    }
}
