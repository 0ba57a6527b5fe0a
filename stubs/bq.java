// Stand-in for the game's NBTTagCompound under its obfuscated name (Minecraft 1.4.5): the compound the
// host makes.
public class bq extends NBTTagCompound {
    /** setByte */
    public void a(String name, byte value) {
        setByte(name, value);
    }

    /** getByte */
    public byte c(String name) {
        return getByte(name);
    }

    /** setShort */
    public void a(String name, short value) {
        setShort(name, value);
    }

    /** getShort */
    public short d(String name) {
        return getShort(name);
    }
}
