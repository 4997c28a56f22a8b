// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151044_h = register(2001, "coal", new Item().func_77627_a(true));
	public static final Item field_151045_i = register(2002, "diamond", new Item());
	public static final Item field_151042_j = register(2003, "iron_ingot", new Item());
	public static final Item field_151014_N = register(2006, "wheat_seeds", new Item());
	public static final Item field_151015_O = register(2007, "wheat", new Item());
	public static final Item field_151012_L = register(2008, "diamond_hoe", new Item().func_77625_d(1));

	/**
	 * These ids differ from the game's, where coal is 263 and diamond 264.
	 */
	private static Item register(int id, String name, Item item) {
		item.func_77655_b(name).func_111206_d(name);
		Item.field_150901_e.func_148756_a(id, "minecraft:" + name, item);
		return item;
	}
}
