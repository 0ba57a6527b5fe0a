/*
 * Simulates a blast in two calls. doExplosionA casts rays outward from the centre to collect the
 * cells the blast reaches, then pushes nearby entities away. doExplosionB plays the sound and
 * particles, clears the collected non-air cells and, when isFlaming is set, may place fire. The
 * methods share state through destroyedBlockPositions, which doExplosionA fills and doExplosionB
 * reads, so doExplosionA must run first on the same instance. explosionSize sets ray power, is
 * doubled for the entity pass and restored, then sets particle speed in doExplosionB.
 */
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Holds one blast's parameters and its results. Nothing here resets destroyedBlockPositions, so
 * reusing an instance for a second blast carries the first blast's recorded cells into the second
 * one's block removal and fire pass.
 */
public class ExplosionVaporizeTNT {
    
    /**
     * Entity credited with the blast. Each getExplosionResistance call receives it, so block
     * resistance may vary with it, and the entity query in doExplosionA leaves it out, so the push
     * loop never moves it.
     */
    public Entity exploder;

    /**
     * Read only by doExplosionB, where true adds a second pass that may place fire on cleared
     * cells. It starts false and the constructor does not touch it, so a caller wanting fire must
     * set it between construction and doExplosionB.
     */
    public boolean isFlaming = false;
    
    /**
     * Separate generator used only for the one-in-three fire roll in doExplosionB. Ray power,
     * sound pitch, particle positions and particle speeds all draw from the world's rand, so
     * seeding or replacing this one affects fire placement alone.
     */
    private Random ExplosionRNG = new Random();

    /**
     * World passed to the constructor and used for every read and write: block ids, entity
     * lookups, block density, sound, particles and block changes.
     */
    private World worldObj;

    /**
     * Blast centre in world coordinates, set by the constructor. Rays start here, entity push
     * directions point away from it, and particle directions and speeds in doExplosionB are
     * measured from it.
     */
    public double explosionX;
    public double explosionY;
    public double explosionZ;

    /**
     * Blast strength from the constructor. doExplosionA multiplies it by a random 0.7 to 1.3 for
     * each ray's starting power and doubles it for the entity radius before restoring it.
     * doExplosionB divides particle distance by it, so it must hold the constructor value again by
     * then.
     */
    public float explosionSize;

    /**
     * Cells reached by a ray with power left, stored as ChunkPosition objects in a raw HashSet.
     * The set keeps one entry per equal position however many rays or samples land in that cell.
     * doExplosionA adds to it and doExplosionB copies it; neither removes entries.
     */
    public Set destroyedBlockPositions = new HashSet();

    /**
     * Only stores its arguments. No world access happens until doExplosionA, and isFlaming and
     * destroyedBlockPositions keep their field initial values (false and an empty set).
     */
    public ExplosionVaporizeTNT(World world, Entity entity, double x, double y, double z, float size) {
        this.worldObj = world;
        this.exploder = entity;
        this.explosionSize = size;
        this.explosionX = x;
        this.explosionY = y;
        this.explosionZ = z;
    }

    /**
     * First phase. It records which cells will be destroyed and changes entity motion, but sets no
     * block itself. Each ray moves 0.3 blocks per sample from the centre until its power is zero
     * or below; then entities within twice explosionSize are pushed outward. The work is dominated
     * by the ray count set by gridSize.
     */
    public void doExplosionA() {
        // Saved so the doubling before the entity pass can be undone at the end of the method,
        // leaving the field as doExplosionB expects.
        float originalSize = explosionSize;
        int gridX;
        int gridY;
        int gridZ;
        // Samples per axis. Only surface points cast rays, so one call casts 128³ − 126³ =
        // 2,097,152 − 2,000,376 = 96,776 rays, each marched step by step with a block lookup per
        // step. Raising gridSize raises that count roughly with its square, and with it the cost
        // of every blast.
        int gridSize = 128;
        // Rays are cast only from the outer faces of the sample grid
        int last = gridSize - 1; for(gridX = 0; gridX <= last; ++gridX) {
            // All three loops visit every index from 0 to last; interior points are skipped inside
            // rather than excluded by the loop bounds.
            for(gridY = 0; gridY <= last; ++gridY) {
                for(gridZ = 0; gridZ <= last; ++gridZ) {
                    // A point lies on a face when any one coordinate is 0 or last. For example (0,
                    // 64, 64) passes, while (64, 64, 64) is interior and casts no ray.
                    if (gridX == 0 || gridX == last || gridY == 0 || gridY == last || gridZ == 0 || gridZ == last) {
                        // Maps index 0..127 to −1..1: index 0 gives −1, index 127 gives 1, index
                        // 64 gives 64/127·2 − 1 ≈ 0.0079. Dividing by the float 127.0 keeps this
                        // from becoming integer division, which would give only −1 or 1.
                        double dirX = gridX / (gridSize - 1.0F) * 2.0F - 1.0F;
                        double dirY = gridY / (gridSize - 1.0F) * 2.0F - 1.0F;
                        double dirZ = gridZ / (gridSize - 1.0F) * 2.0F - 1.0F;
                        // Never zero for a surface point, because at least one of its coordinates
                        // maps to −1 or 1. The corner (0, 0, 0) gives √3 ≈ 1.732, and a
                        // near-face-centre point such as (0, 64, 64) gives about 1.0001.
                        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                        // Normalizing gives each ray unit length, so every step moves 0.3 blocks
                        // whatever the direction. Without it a corner ray, (−1, −1, −1) before
                        // scaling, would move about 0.52 blocks per step and reach farther than
                        // rays near an axis.
                        dirX /= length;
                        dirY /= length;
                        dirZ /= length;
                        // Each ray draws its own starting power from the world's rand, between 0.7
                        // and 1.3 times explosionSize. With explosionSize 4 that is 2.8 up to just
                        // under 5.2, so neighbouring rays reach different depths and the blast
                        // edge is uneven.
                        float power = explosionSize * (0.7F + this.worldObj.rand.nextFloat() * 0.6F);
                        // Every ray starts at the exact centre, so the first cell each ray samples
                        // is the one holding the centre. That cell is charged once per ray that
                        // samples it, but stored once.
                        double rayX = explosionX;
                        double rayY = explosionY;
                        double rayZ = explosionZ;
                        // Runs while power is above zero. Every iteration costs a flat step·0.75 =
                        // 0.225 on top of any block deductions. Through air alone, a ray starting
                        // at 4.0 takes 18 samples: 4 − 0.225k stays positive for k = 0..17. The
                        // last sample is 17·0.3 = 5.1 blocks out.
                        for(float step = 0.3F; power > 0.0F; power -= step * 0.75F) {
                            // Floor rather than an int cast, so negative coordinates fall into the
                            // right cell: −0.3 floors to −1, while a cast would give 0 and sample
                            // the wrong block.
                            int blockX = MathHelper.floor_double(rayX);
                            int blockY = MathHelper.floor_double(rayY);
                            int blockZ = MathHelper.floor_double(rayZ);
                            // Id of the sampled cell. Air is 0, which matches none of the checks
                            // below, so an air cell costs only the flat per-step loss.
                            int blockId = this.worldObj.getBlockId(blockX, blockY, blockZ);
                            // The listed block ids absorb almost all of the ray's power
                            if (blockId == 1) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 2) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 3) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 4) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 5) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 6) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 7) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 12) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 13) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 14) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 15) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 16) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 17) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 18) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 19) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 20) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 21) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 22) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 23) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 24) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 25) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 26) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 27) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 28) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 29) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 30) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 31) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 32) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 33) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 34) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 35) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 36) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 37) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 38) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 39) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 40) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 41) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 42) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 43) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 44) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 45) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 46) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 47) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 48) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 49) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 50) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 51) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 52) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 53) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 54) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 55) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 56) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 57) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 58) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 59) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 60) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 61) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 62) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 63) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 64) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId > 65) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 0.3F) * step;
                            }
                            if (blockId == 66) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 67) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 68) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 69) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 70) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 71) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 72) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 73) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 74) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 75) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 76) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 77) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 78) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 79) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 80) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 81) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 82) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 83) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 84) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 85) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 86) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 87) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 88) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 89) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 90) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 91) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 92) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 93) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 94) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 95) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 96) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 97) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 98) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 99) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 100) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 101) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 102) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 103) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 104) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 105) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 106) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 107) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 108) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 109) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 110) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 111) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 112) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 113) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 114) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 115) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 116) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 117) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 118) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 119) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 120) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 121) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 122) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 123) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 124) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 125) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 126) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 127) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 128) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 129) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 130) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 131) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 132) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 133) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 134) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 135) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 136) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 137) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 138) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 138) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 139) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 140) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 141) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 142) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 143) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 144) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 145) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 146) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 147) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 148) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 149) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 150) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 151) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 152) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 153) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 154) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 155) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 156) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 157) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 158) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 159) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 160) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 161) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 162) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 163) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 164) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 165) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 166) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 167) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 168) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 169) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 170) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 171) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 172) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 173) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 174) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 175) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 176) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 178) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 179) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 180) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 181) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 182) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 183) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 184) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 185) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 186) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 187) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 188) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 189) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 190) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 191) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 192) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 193) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 194) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 195) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 196) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 197) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 198) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 199) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 200) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 201) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 202) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 203) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 204) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 205) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 206) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 207) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 208) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 209) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 210) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 211) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 212) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 213) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 214) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 215) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 216) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 217) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 218) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 219) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 220) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 221) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 222) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 223) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 224) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 225) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 226) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 227) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 228) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 229) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 230) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 231) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 232) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 233) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 234) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 235) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 236) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 237) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 238) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 239) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 240) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 241) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 242) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 243) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 244) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 245) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 246) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 247) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 248) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 249) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 250) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 251) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 252) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 253) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 254) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 255) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            if (blockId == 256) {
                                power -= (Block.blocksList[blockId].getExplosionResistance(this.exploder) + 1000) * step;
                            }
                            // Every non-air cell also pays this cost, based on the dirt block's
                            // resistance whatever the actual block is. Any per-id deduction above
                            // is added on top, so a cell can cost both.
                            if (blockId > 0) {
                                power -= (Block.dirt.getExplosionResistance(this.exploder) + 0.3F) * step;
                            }
                            // The test comes after all deductions for this cell, so a cell is
                            // recorded only if the ray could pay for it. A ray that runs out on a
                            // cell never records that cell. A ray with power to spare records it
                            // and goes on, so one strong ray can clear several cells in a line.
                            if (power > 0.0F) {
                                this.destroyedBlockPositions.add(new ChunkPosition(blockX, blockY, blockZ));
                            }
                            // The ray advances only after the cell is handled, so the next sample
                            // is 0.3 blocks farther along the unit direction. A short step means a
                            // cell is often sampled two or three times in a row. Each sample
                            // charges its full cost again, but the set stores the cell once.
                            rayX += dirX * step;
                            rayY += dirY * step;
                            rayZ += dirZ * step;
                        }
                    }
                }
            }
        }
        // The entity pass works on double the radius. The size must be put back at the end of
        // this method before doExplosionB runs, because that method uses explosionSize for particle
        // speed. If anything between here and there throws, the field stays doubled.
        explosionSize *= 2.0F;
        // Integer box around the doubled radius with one extra block of margin per side. For a
        // centre at x = 10.5 with the doubled size of 8: minX = floor(10.5 − 9) = 1 and maxX =
        // floor(10.5 + 9) = 19.
        int minX = MathHelper.floor_double(explosionX - explosionSize - 1.0D);
        int maxX = MathHelper.floor_double(explosionX + explosionSize + 1.0D);
        // The same margin is applied vertically and on Z, so the box is a cube of side about twice
        // the doubled radius plus two.
        int minY = MathHelper.floor_double(explosionY - explosionSize - 1.0D);
        int maxY = MathHelper.floor_double(explosionY + explosionSize + 1.0D);
        int minZ = MathHelper.floor_double(explosionZ - explosionSize - 1.0D);
        int maxZ = MathHelper.floor_double(explosionZ + explosionSize + 1.0D);
        // Gets every entity whose box meets this cube, excluding the exploder. The cube's corners
        // lie outside the sphere of the doubled radius, so entities there are dropped by the ratio
        // check below rather than here.
        List entities = this.worldObj.getEntitiesWithinAABBExcludingEntity(this.exploder, AxisAlignedBB.getBoundingBox(minX, minY, minZ, maxX, maxY, maxZ));
        // Centre as a Vec3 taken from the world's pool. It is made once before the loop and passed
        // to getBlockDensity for each entity.
        Vec3 explosionPos = this.worldObj.getWorldVec3Pool().getVecFromPool(explosionX, explosionY, explosionZ);

        // Indexed walk over the returned list; the loop only changes entity fields and leaves the
        // list itself as returned.
        for(int index = 0; index < entities.size(); ++index) {
            Entity entity = (Entity)entities.get(index);
            // Distance divided by the doubled radius: 0 at the centre, 1 at the edge. With a
            // doubled size of 8, an entity 2 blocks away gets 0.25; one 10 blocks away gets 1.25
            // and is skipped.
            double distanceRatio = entity.getDistance(explosionX, explosionY, explosionZ) / explosionSize;
            if (distanceRatio <= 1.0D) {
                // The direction runs from the centre to the entity's position, so every push
                // points outward and an entity above the centre is pushed upward.
                double dx = entity.posX - explosionX;
                double dy = entity.posY - explosionY;
                double dz = entity.posZ - explosionZ;
                // Length used to turn the offset into a unit vector. How hard the entity is pushed
                // then comes only from impact, not from this length.
                double distance = MathHelper.sqrt_double(dx * dx + dy * dy + dz * dz);
                dx /= distance;
                dy /= distance;
                dz /= distance;
                // Density from the world for the line between the centre and the entity's bounding
                // box. It scales the push below, so the push depends on the blocks between the
                // blast and the entity, not only on distance.
                double density = this.worldObj.getBlockDensity(explosionPos, entity.boundingBox);
                // Falls linearly to zero at the edge of the doubled radius. At ratio 0.25 with a
                // density of 1 this is 0.75; with a density of 0.5 it is 0.375. An entity exactly
                // at the edge (ratio 1) gets 0.
                double impact = (1.0D - distanceRatio) * density;
                // Added to the existing motion rather than replacing it, so velocity already
                // present is kept. This loop changes only the three motion fields and applies no
                // other effect to the entity.
                entity.motionX += dx * impact;
                entity.motionY += dy * impact;
                entity.motionZ += dz * impact;
            }
        }

        // Restores the size saved at the start. From here on, explosionSize is again the constructor's
        // value.
        explosionSize = originalSize;
    }

    /**
     * Second phase, meant for the same instance after doExplosionA. It plays the sound and one
     * large particle, walks the recorded cells to optionally spawn small particles and clear
     * blocks, then runs the optional fire pass. spawnParticles controls only the per-cell
     * particles; sound, the large particle and block changes happen either way.
     */
    public void doExplosionB(boolean spawnParticles) {
        // Volume 4. Pitch is (1 + (a − b)·0.2)·0.7, with a and b from the world's rand; a − b lies
        // strictly between −1 and 1, so pitch lies between 0.56 and 0.84, centred on 0.7.
        this.worldObj.playSoundEffect(explosionX, explosionY, explosionZ, "random.explode", 4.0F, (1.0F + (this.worldObj.rand.nextFloat() - this.worldObj.rand.nextFloat()) * 0.2F) * 0.7F);
        // One large particle at the centre with zero velocity, spawned whatever spawnParticles
        // says.
        this.worldObj.spawnParticle("hugeexplosion", explosionX, explosionY, explosionZ, 0.0D, 0.0D, 0.0D);
        // The set is copied into a list so it can be walked by index. HashSet order is not
        // defined, so the order of block removal is not tied to distance from the centre or to
        // which ray found a cell.
        ArrayList positions = new ArrayList();
        positions.addAll(this.destroyedBlockPositions);

        int index;
        int x;
        int y;
        int z;
        // Walks the list from its end. Direction does not change which cells are cleared, only the
        // order in which the world is notified.
        for(index = positions.size() - 1; index >= 0; --index) {
            ChunkPosition position = (ChunkPosition)positions.get(index);
            x = position.chunkPosX;
            y = position.chunkPosY;
            z = position.chunkPosZ;
            // The id is read before the cell is cleared, so the callback further down gets the
            // block that was actually there. A cell that is already air here can still get a
            // particle but no removal.
            int blockId = this.worldObj.getBlockId(x, y, z);
            if (spawnParticles) {
                // Random point inside the cell: each axis is the cell corner plus a value in [0,
                // 1) from the world's rand, so particles do not all sit on block corners.
                double particleX = x + this.worldObj.rand.nextFloat();
                double particleY = y + this.worldObj.rand.nextFloat();
                double particleZ = z + this.worldObj.rand.nextFloat();
                double dx = particleX - explosionX;
                double dy = particleY - explosionY;
                double dz = particleZ - explosionZ;
                double distance = MathHelper.sqrt_double(dx * dx + dy * dy + dz * dz);
                dx /= distance;
                dy /= distance;
                dz /= distance;
                // Speed falls as distance grows relative to explosionSize, which doExplosionA has
                // put back to the constructor value. For distance 2 and size 4: 0.5 / (0.5 + 0.1)
                // ≈ 0.833. The 0.1 term caps speed at 0.5 / 0.1 = 5 for points right at the
                // centre.
                double speed = 0.5D / (distance / explosionSize + 0.1D);
                // Random factor a·b + 0.3, in [0.3, 1.3), from two rand floats. The product of two
                // uniform values leans toward small numbers, so most particles move near the lower
                // end of that range.
                speed *= this.worldObj.rand.nextFloat() * this.worldObj.rand.nextFloat() + 0.3F;
                dx *= speed;
                dy *= speed;
                dz *= speed;
                // Particle is placed halfway between the random point and the centre (the multiply
                // by 1.0 leaves the centre as it is) and moves outward along the scaled direction.
                this.worldObj.spawnParticle("explode", (particleX + explosionX * 1.0D) / 2.0D, (particleY + explosionY * 1.0D) / 2.0D, (particleZ + explosionZ * 1.0D) / 2.0D, dx, dy, dz);
            }

            // Air cells are skipped, so a recorded cell that is already empty gets no block update
            // and no callback.
            if (blockId > 0) {
                // Clears the cell to id 0 with neighbour notification before the callback runs, so
                // the callback sees an empty cell at x, y, z.
                this.worldObj.setBlockWithNotify(x, y, z, 0);
                // Uses the id read before clearing, so the callback belongs to the removed block's
                // type even though the world now holds air there.
                Block.blocksList[blockId].onBlockDestroyedByExplosion(this.worldObj, x, y, z);
            }
        }

        // The fire pass runs only after every removal is done. The air test below therefore sees
        // all cleared cells, and a fire placed here cannot be undone by the removal loop.
        if (this.isFlaming) {
            // Same reverse walk over the same list, so only recorded cells can catch fire; cells
            // outside the set are never checked.
            for(index = positions.size() - 1; index >= 0; --index) {
                ChunkPosition position = (ChunkPosition)positions.get(index);
                x = position.chunkPosX;
                y = position.chunkPosY;
                z = position.chunkPosZ;
                // Reads the cell and the one directly beneath it. The cell below may itself have
                // been cleared in the loop above, and then its id is 0.
                int blockId = this.worldObj.getBlockId(x, y, z);
                int blockBelowId = this.worldObj.getBlockId(x, y - 1, z);
                // All three conditions must hold: the cell is air now, Block.opaqueCubeLookup
                // marks the block below as opaque, and ExplosionRNG.nextInt(3) returns 0, which
                // happens one time in three. With && the random draw is made only for cells
                // passing the first two tests, so how often ExplosionRNG advances depends on the
                // terrain.
                if (blockId == 0 && Block.opaqueCubeLookup[blockBelowId] && this.ExplosionRNG.nextInt(3) == 0) {
                    // Places fire with neighbour notification. Its id comes from
                    // Block.fire.blockID at run time, so this line does not depend on a fixed
                    // number.
                    this.worldObj.setBlockWithNotify(x, y, z, Block.fire.blockID);
                }
            }
        }

    }
}
