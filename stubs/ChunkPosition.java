// Stand-in for the game's ChunkPosition (Minecraft 1.4.5): a block position, equal to any other at the
// same place.
public class ChunkPosition {
    public final int chunkPosX, chunkPosY, chunkPosZ;

    public ChunkPosition(int x, int y, int z) {
        chunkPosX = x;
        chunkPosY = y;
        chunkPosZ = z;
    }

    public boolean equals(Object other) {
        return other instanceof ChunkPosition && ((ChunkPosition) other).chunkPosX == chunkPosX && ((ChunkPosition) other).chunkPosY == chunkPosY && ((ChunkPosition) other).chunkPosZ == chunkPosZ;
    }

    public int hashCode() {
        return (chunkPosX * 8976890 + chunkPosY * 981131) ^ chunkPosZ;
    }
}
