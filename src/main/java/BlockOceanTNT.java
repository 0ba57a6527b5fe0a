/**
 * Block that primes an EntityOceanTNTPrimed.
 */
public class BlockOceanTNT extends BlockModTNT
{
    public BlockOceanTNT(int id, int texture)
    {
        super(id, texture);
    }

    /**
     * Returns the block texture based on the side being looked at.  Args: side
     */
    public int getBlockTextureFromSide(int side)
    {
        // Side 0 takes OceanTNTside0 and side 1 OceanTNTside1; every other side takes the
        // blockIndexInTexture that mod_TooMuchTNT sets.
        return side == 0 ? mod_TooMuchTNT.OceanTNTside0 : (side == 1 ? mod_TooMuchTNT.OceanTNTside1 : blockIndexInTexture);
    }

    protected Entity primed(World world, double x, double y, double z, boolean byExplosion)
    {
        EntityOceanTNTPrimed tnt = new EntityOceanTNTPrimed(world, x, y, z);
        if (byExplosion)
        {
            tnt.fuse = world.rand.nextInt(tnt.fuse / 4) + tnt.fuse / 8;
        }
        return tnt;
    }
}
