// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class ItemBlockWithMetadata extends ItemBlock {
	private final Block field_150950_b;

	public ItemBlockWithMetadata(Block block, Block iconBlock) {
		super(block);
		field_150950_b = iconBlock;
		func_77627_a(true);
	}

	@Override
	public IIcon func_77617_a(int damage) {
		return field_150950_b.func_149691_a(2, damage);
	}

	@Override
	public int func_77647_b(int damage) {
		return damage;
	}
}
