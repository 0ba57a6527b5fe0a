// Stand-in for the game's player (Minecraft 1.4.5): holds one item and uses blocks with it.
public class EntityPlayer extends Entity {
    public ItemStack currentItem;

    public EntityPlayer(World world) {
        super(world);
    }

    protected void entityInit() {
    }

    public void onUpdate() {
    }

    protected void writeEntityToNBT(NBTTagCompound compound) {
    }

    protected void readEntityFromNBT(NBTTagCompound compound) {
    }

    public ItemStack getCurrentEquippedItem() {
        return currentItem;
    }

    /** A right-click on the block with the held item. */
    public boolean rightClickBlock(int x, int y, int z, int side) {
        int id = worldObj.getBlockId(x, y, z);
        return id > 0 && Block.blocksList[id].onBlockActivated(worldObj, x, y, z, this, side, 0.5F, 0.5F, 0.5F);
    }

    /** Breaks the block by hand: removes it, tells it so with its metadata, then drops what it drops. */
    public boolean breakBlock(int x, int y, int z) {
        int id = worldObj.getBlockId(x, y, z);
        if (id == 0) {
            return false;
        }
        int metadata = worldObj.getBlockMetadata(x, y, z);
        Block block = Block.blocksList[id];
        worldObj.setBlockWithNotify(x, y, z, 0);
        block.onBlockDestroyedByPlayer(worldObj, x, y, z, metadata);
        int count = block.quantityDropped(worldObj.rand);
        if (count > 0) {
            ItemStack drop = new ItemStack(block.idDropped(metadata, worldObj.rand), count);
            worldObj.spawnEntityInWorld(new EntityItem(worldObj, x + 0.5D, y + 0.5D, z + 0.5D, drop));
        }
        return true;
    }
}
