// Stand-in for the game's NBTTagCompound (Minecraft 1.4.5): named values of save data.
import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public void setByte(String name, byte value) {
        tags.put(name, value);
    }

    /** 0 when nothing is saved under the name. */
    public byte getByte(String name) {
        Object value = tags.get(name);
        return value instanceof Byte ? (Byte) value : 0;
    }

    public void setShort(String name, short value) {
        tags.put(name, value);
    }

    /** 0 when nothing is saved under the name. */
    public short getShort(String name) {
        Object value = tags.get(name);
        return value instanceof Short ? (Short) value : 0;
    }

    public void setDouble(String name, double value) {
        tags.put(name, value);
    }

    public double getDouble(String name) {
        Object value = tags.get(name);
        return value instanceof Double ? (Double) value : 0.0D;
    }
}
