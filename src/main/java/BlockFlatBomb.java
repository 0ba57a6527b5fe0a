/**
 * Block that primes an EntityFlatBombPrimed.
 */
public class BlockFlatBomb extends BlockModTNT
{
    public BlockFlatBomb(int id, int texture)
    {
        super(id, texture);
    }

    /**
     * Returns the block texture based on the side being looked at.  Args: side
     */
    public int getBlockTextureFromSide(int side)
    {
        // Side 0 gets index 10 and side 1 FlatBombside1; every other side takes the
        // blockIndexInTexture that mod_TooMuchTNT sets.
        return side == 0 ? 10 : (side == 1 ? mod_TooMuchTNT.FlatBombside1 : blockIndexInTexture);
    }

    protected Entity primed(World world, double x, double y, double z, boolean byExplosion)
    {
        EntityFlatBombPrimed tnt = new EntityFlatBombPrimed(world, x, y, z);
        if (byExplosion)
        {
            tnt.fuse = world.rand.nextInt(tnt.fuse / 4) + tnt.fuse / 8;
        }
        return tnt;
    }
}
