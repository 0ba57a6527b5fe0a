/*
 * Loads the mod through ModHost's static setup, then checks texture slots, registered names, item
 * registration and the version string.
 */
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class LoadingTest {
    @Test
    public void loadingGivesEachTextureItsSlotAndRegistersTheBlocks() {
        Set<Integer> slots = new HashSet<Integer>();
        for (Block block : ModHost.TNT) {
            slots.add(block.blockIndexInTexture);
        }
        slots.add(mod_TooMuchTNT.GunpowderOre.blockIndexInTexture);
        int[] sides = {mod_TooMuchTNT.MeteorTNTside0, mod_TooMuchTNT.MeteorTNTside1, mod_TooMuchTNT.FlatBombside1, mod_TooMuchTNT.VaporizeTNTside0,
            mod_TooMuchTNT.VaporizeTNTside1, mod_TooMuchTNT.MiningFlatBombside1, mod_TooMuchTNT.OceanTNTside0, mod_TooMuchTNT.OceanTNTside1};
        for (int side : sides) {
            slots.add(side);
        }
        // The ten TNT blocks, the ore and eight extra side indices make 19 values, so 19 distinct
        // slots means no two share one. Slots 9 and 10 must stay unused.
        assertEquals(19, slots.size());
        assertFalse(slots.contains(9) || slots.contains(10));

        String[] names = {"TNTx5", "TNTx20", "TNTx100", "TNTx500", "MeteorTNT", "FlatBomb", "HouseTNT", "VaporizeTNT", "MiningFlatBomb", "OceanTNT"};
        for (int i = 0; i < names.length; i++) {
            // The names array follows ModHost.TNT's order. A non-null entry in Item.itemsList at
            // the block's id shows its item form was registered.
            assertEquals(names[i], ModLoader.names.get(ModHost.TNT[i]));
            assertNotNull(Item.itemsList[ModHost.TNT[i].blockID]);
        }
        assertEquals("Sulfur Ore", ModLoader.names.get(mod_TooMuchTNT.GunpowderOre));
        assertNotNull(Item.itemsList[mod_TooMuchTNT.GunpowderOre.blockID]);
        assertEquals("1.4.5", ModHost.MOD.getVersion());
    }
}
