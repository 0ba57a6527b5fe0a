// Stand-in for the game's Block under its obfuscated name (Minecraft 1.4.5). The host calls blocks by the
// readable names; each call is turned here into the obfuscated form that the mod's blocks override.
import java.util.Random;

public class amj extends Block {
    /** The game's obfuscated name for blocksList: the same array. */
    public static final Block[] p = blocksList;

    public th creativeTab;

    public amj(int id, int texture, agb material) {
        super(id, texture, material);
    }

    /** setCreativeTab */
    public amj a(th tab) {
        creativeTab = tab;
        return this;
    }

    public int getBlockTextureFromSide(int side) {
        return a(side);
    }

    /** getBlockTextureFromSide */
    public int a(int side) {
        return blockIndexInTexture;
    }

    public void onBlockAdded(World world, int x, int y, int z) {
        g((xv) world, x, y, z);
    }

    /** onBlockAdded */
    public void g(xv world, int x, int y, int z) {
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        a((xv) world, x, y, z, neighborId);
    }

    /** onNeighborBlockChange */
    public void a(xv world, int x, int y, int z, int neighborId) {
    }

    public int quantityDropped(Random random) {
        return a(random);
    }

    /** quantityDropped */
    public int a(Random random) {
        return 1;
    }

    public void onBlockDestroyedByExplosion(World world, int x, int y, int z) {
        k((xv) world, x, y, z);
    }

    /** onBlockDestroyedByExplosion */
    public void k(xv world, int x, int y, int z) {
    }

    public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int metadata) {
        c((xv) world, x, y, z, metadata);
    }

    /** onBlockDestroyedByPlayer */
    public void c(xv world, int x, int y, int z, int metadata) {
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return a((xv) world, x, y, z, (qx) player, side, hitX, hitY, hitZ);
    }

    /** onBlockActivated */
    public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
        if (entity instanceof lq) {
            a((xv) world, x, y, z, (lq) entity);
        }
    }

    /** onEntityCollidedWithBlock */
    public void a(xv world, int x, int y, int z, lq entity) {
    }
}
