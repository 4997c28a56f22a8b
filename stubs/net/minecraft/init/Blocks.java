// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.world.IBlockAccess;

public class Blocks {
	public static final Block field_150350_a = register(0, "air", new Block(Material.field_151579_a));
	public static final Block field_150348_b = register(1, "stone", new Block(Material.field_151576_e));
	public static final Block field_150347_e = register(2, "cobblestone", new Block(Material.field_151576_e));
	public static final Block field_150344_f = register(3, "planks", new Block(Material.field_151575_d));
	public static final Block field_150345_g = register(4, "sapling", new Block(Material.field_151585_k));
	public static final Block field_150354_m = register(5, "sand", new Block(Material.field_151595_p));
	public static final Block field_150351_n = register(6, "gravel", new Block(Material.field_151595_p));
	public static final Block field_150366_p = register(7, "iron_ore", new Block(Material.field_151576_e));
	public static final Block field_150364_r = register(8, "log", new Block(Material.field_151575_d));
	public static final Block field_150368_y = register(9, "lapis_block", new Block(Material.field_151573_f));
	public static final Block field_150325_L = register(10, "wool", new Block(Material.field_151580_n));
	public static final Block field_150340_R = register(11, "gold_block", new Block(Material.field_151573_f));
	public static final Block field_150339_S = register(12, "iron_block", new Block(Material.field_151573_f));
	public static final Block field_150333_U = register(13, "stone_slab", new Block(Material.field_151576_e));
	public static final Block field_150484_ah = register(14, "diamond_block", new Block(Material.field_151573_f));
	public static final Block field_150434_aF = register(15, "cactus", new Block(Material.field_151570_A));
	public static final Block field_150381_bn = register(16, "enchanting_table", new Block(Material.field_151576_e));
	public static final Block field_150475_bE = register(17, "emerald_block", new Block(Material.field_151573_f));
	public static final Block field_150451_bX = register(18, "redstone_block", new Block(Material.field_151573_f) {
		public boolean func_149744_f() {
			return true;
		}

		public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
			return 15;
		}
	});
	public static final Block field_150371_ca = register(19, "quartz_block", new Block(Material.field_151576_e));
	public static final Block field_150402_ci = register(20, "coal_block", new Block(Material.field_151576_e));

	/**
	 * Ids here run from 0 to 20 in order; only air and stone match the game's ids (cobblestone is
	 * 4 there, coal_block 173), and every block but air also gets an ItemBlock under the same id.
	 */
	private static Block register(int id, String name, Block block) {
		block.func_149663_c(name).func_149658_d(name);
		Block.field_149771_c.func_148756_a(id, "minecraft:" + name, block);
		if(id > 0) {
			ItemBlock item = new ItemBlock(block);
			net.minecraft.item.Item.field_150901_e.func_148756_a(id, "minecraft:" + name, item);
		}
		return block;
	}
}
