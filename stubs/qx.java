// Stand-in for the game's player under its obfuscated name (Minecraft 1.4.5): the player the host makes.
public class qx extends EntityPlayer {
    public qx(xv world) {
        super(world);
    }

    /** getCurrentEquippedItem */
    public ur bT() {
        return currentItem == null ? null : new ur(currentItem);
    }
}
