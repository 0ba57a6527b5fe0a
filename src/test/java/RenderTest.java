/*
 * Primes each block and asks the render manager to draw its entity. The meteor's entity must not
 * be drawn. The other nine must each be drawn from /terrain.png as their own block, with all six
 * face textures.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RenderTest {
    @Test
    public void eachMappedPrimedEntityIsDrawnAsItsBlock() {
        int drawn = 0;
        for (int i = 0; i < ModHost.TNT.length; i++) {
            Block block = ModHost.TNT[i];
            Entity primed = ModHost.prime(ModHost.world(16, Block.stone, 4), block, 8, 4, 8);
            if (block == mod_TooMuchTNT.MeteorTNT) {
                assertFalse(RenderManager.instance.renderEntity(primed, 1.0F));
                continue;
            }
            assertTrue(RenderManager.instance.renderEntity(primed, 1.0F));
            Render render = RenderManager.instance.getEntityRenderObject(primed);
            assertEquals("/terrain.png", render.boundTexture);
            assertSame(block, render.renderBlocks.drawnBlock);
            for (int side = 0; side < 6; side++) {
                assertEquals(block.getBlockTextureFromSide(side), render.renderBlocks.drawnFaces[side]);
            }
            drawn++;
        }
        assertEquals(9, drawn);
    }
}
