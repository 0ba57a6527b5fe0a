// Stand-in for the game's dropped item entity (Minecraft 1.4.5): a stack lying in the world.
public class EntityItem extends Entity {
    public final ItemStack item;

    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world);
        this.item = item;
        setPosition(x, y, z);
    }

    protected void entityInit() {
    }

    public void onUpdate() {
    }

    protected void writeEntityToNBT(NBTTagCompound compound) {
    }

    protected void readEntityFromNBT(NBTTagCompound compound) {
    }
}
