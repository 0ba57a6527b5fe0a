// Stand-in for the game's ChunkPosition (Minecraft 1.4.5): a block position, equal to any other at the
// same place. x, y and z are the game's obfuscated names for chunkPosX, chunkPosY and chunkPosZ.
public class ChunkPosition {
    public final int chunkPosX, chunkPosY, chunkPosZ;
    public final int x, y, z;

    public ChunkPosition(int x, int y, int z) {
        chunkPosX = this.x = x;
        chunkPosY = this.y = y;
        chunkPosZ = this.z = z;
    }

    public boolean equals(Object other) {
        return other instanceof ChunkPosition && ((ChunkPosition) other).x == x && ((ChunkPosition) other).y == y && ((ChunkPosition) other).z == z;
    }

    public int hashCode() {
        return (x * 8976890 + y * 981131) ^ z;
    }
}
