import java.util.Random;

/**
 * The priming that the mod's newer TNT blocks share, as BlockTNTx500 and BlockVaporizeTNT each
 * write it out: every trigger path goes through onBlockDestroyedByPlayer with metadata 1, then
 * calls world.setBlockWithNotify with 0. Each block names the primed entity it spawns in primed,
 * and its faces in getBlockTextureFromSide.
 */
public abstract class BlockModTNT extends Block
{
    public BlockModTNT(int id, int texture)
    {
        super(id, texture, Material.tnt);
        this.setCreativeTab(CreativeTabs.tabRedstone);
    }

    /**
     * A new primed entity at the given point. One primed by an explosion gets a shortened, random
     * fuse: fuse / 8 plus a random amount below fuse / 4.
     */
    protected abstract Entity primed(World world, double x, double y, double z, boolean byExplosion);

    /**
     * Called whenever the block is added into the world. Args: world, x, y, z
     */
    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);

        if (world.isBlockIndirectlyGettingPowered(x, y, z))
        {
            this.onBlockDestroyedByPlayer(world, x, y, z, 1);
            world.setBlockWithNotify(x, y, z, 0);
        }
    }

    /**
     * Lets the block know when one of its neighbor changes. Args: x, y, z, neighbor blockID
     */
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId)
    {
        if (neighborId > 0 && Block.blocksList[neighborId].canProvidePower() && world.isBlockIndirectlyGettingPowered(x, y, z))
        {
            this.onBlockDestroyedByPlayer(world, x, y, z, 1);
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
            world.spawnEntityInWorld(this.primed(world, x + 0.5F, y + 0.5F, z + 0.5F, true));
        }
    }

    /**
     * Spawns a primed entity and plays the fuse sound when the lowest bit of the metadata is set.
     */
    public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int metadata)
    {
        if (!world.isRemote && (metadata & 1) == 1)
        {
            Entity tnt = this.primed(world, x + 0.5F, y + 0.5F, z + 0.5F, false);
            world.spawnEntityInWorld(tnt);
            world.playSoundAtEntity(tnt, "random.fuse", 1.0F, 1.0F);
        }
    }

    /**
     * Called upon block activation (right click on the block.)
     */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        if (player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == Item.flintAndSteel.itemID)
        {
            this.onBlockDestroyedByPlayer(world, x, y, z, 1);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        else
        {
            return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
        }
    }

    /**
     * Called when an entity touches the block; primes it if the entity is a burning arrow.
     */
    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
    {
        if (entity instanceof EntityArrow && !world.isRemote && ((EntityArrow)entity).isBurning())
        {
            this.onBlockDestroyedByPlayer(world, x, y, z, 1);
            world.setBlockWithNotify(x, y, z, 0);
        }
    }

    public boolean canDropFromExplosion(Explosion explosion)
    {
        return false;
    }
}
