import java.util.Random;

/**
 * Sulfur ore: a block of rock that generateSurface scatters through stone. Mined, it drops
 * gunpowder instead of itself.
 */
public class BlockGunpowderOre extends Block {
	public BlockGunpowderOre(int id, int texture) {
		super(id, texture, Material.rock);
	}

	public int idDropped(int metadata, Random random) {
		return Item.gunpowder.itemID;
	}
}
