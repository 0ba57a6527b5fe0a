/*
 * Primes each block with flint and steel on a small stone world and ticks until the primed entity
 * is dead, tracking ground contact, particles and sounds. The meteor, which flies up first, has
 * its own case.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Each primed entity falls, bounces, shows its particles, counts down its fuse and explodes. */
public class PrimedEntityTest {
    /**
     * Indexed like ModHost.TNT: the meteor gives lava, OceanTNT gives splash and the rest give
     * smoke.
     */
    private static final String[] PARTICLE = {"smoke", "smoke", "smoke", "smoke", "lava", "smoke", "smoke", "smoke", "smoke", "splash"};

    @Test
    public void eachPrimedEntityFallsBouncesAndExplodesWhenItsFuseRunsOut() {
        for (int i = 0; i < ModHost.TNT.length; i++) {
            if (ModHost.TNT[i] == mod_TooMuchTNT.MeteorTNT) {
                continue;
            }
            World world = ModHost.world(32, Block.stone, 8);
            // Primed at y 10 above ground that ends at y 7, so it must fall before it can land.
            Entity primed = ModHost.prime(world, ModHost.TNT[i], 16, 10, 16);
            boolean fell = false;
            boolean bounced = false;
            int ticks = 0;
            while (!primed.isDead) {
                world.updateEntities();
                ticks++;
                fell |= primed.onGround;
                // Only upward motion after the entity has touched ground counts as a bounce.
                bounced |= fell && primed.motionY > 0.0D;
            }
            // The entity dies on the update after its fuse runs out, hence FUSE plus one.
            assertEquals(ModHost.FUSE[i] + 1, ticks);
            assertTrue(fell && bounced);
            assertTrue(ModHost.counted(world.particleCounts, PARTICLE[i]) >= ModHost.FUSE[i]);
            assertEquals(1, ModHost.counted(world.soundCounts, "random.explode"));
        }
    }

    @Test
    public void theMeteorFliesUpFallsBackAndExplodesAfterItsFuse() {
        World world = ModHost.world(32, Block.stone, 8);
        Entity meteor = ModHost.prime(world, mod_TooMuchTNT.MeteorTNT, 16, 8, 16);
        double highest = 0.0D;
        boolean landed = false;
        int ticks = 0;
        while (!meteor.isDead) {
            world.updateEntities();
            ticks++;
            highest = Math.max(highest, meteor.posY);
            if (!landed && meteor.onGround && highest > 1000.0D) {
                // Boxed in bedrock once it is back, so that the blast's rays stop short.
                landed = true;
                ModHost.fill(world, 10, 1, 10, 22, 20, 22, Block.bedrock);
                ModHost.fill(world, 11, 8, 11, 21, 19, 21, null);
            }
        }
        // The meteor's FUSE is 400, plus one tick. The particle bound of 400 times 11 asks for at
        // least 11 lava particles per fuse tick.
        assertEquals(401, ticks);
        assertTrue(landed);
        assertEquals(3, ModHost.counted(world.soundCounts, "random.explode"));
        assertTrue(ModHost.counted(world.particleCounts, "lava") >= 400 * 11);
    }
}
