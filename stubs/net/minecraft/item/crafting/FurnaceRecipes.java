// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
	private static final FurnaceRecipes instance = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<ItemStack, ItemStack>();

	/**
	 * Only three recipes are registered, unlike Minecraft's full set.
	 */
	private FurnaceRecipes() {
		func_151393_a(Blocks.field_150347_e, new ItemStack(Blocks.field_150348_b), 0.1F);
		func_151393_a(Blocks.field_150366_p, new ItemStack(Items.field_151042_j), 0.7F);
		func_151393_a(Blocks.field_150364_r, new ItemStack(Items.field_151044_h, 1, 1), 0.15F);
	}

	public static FurnaceRecipes func_77602_a() {
		return instance;
	}

	public void func_151393_a(Block input, ItemStack output, float xp) {
		func_151396_a(Item.func_150898_a(input), output, xp);
	}

	public void func_151396_a(Item input, ItemStack output, float xp) {
		func_151394_a(new ItemStack(input, 1, Short.MAX_VALUE), output, xp);
	}

	/**
	 * The xp value is dropped, whereas Minecraft also keeps it for experience lookups.
	 */
	public void func_151394_a(ItemStack input, ItemStack output, float xp) {
		smeltingList.put(input, output);
	}

	public ItemStack func_151395_a(ItemStack stack) {
		for(Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet()) {
			ItemStack in = e.getKey();
			if(in.func_77973_b() == stack.func_77973_b() && (in.func_77960_j() == Short.MAX_VALUE || in.func_77960_j() == stack.func_77960_j())) {
				return e.getValue();
			}
		}
		return null;
	}
}
