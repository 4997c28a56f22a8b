// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
	private static final CraftingManager instance = new CraftingManager();
	private final List<ItemStack[]> recipes = new ArrayList<ItemStack[]>();

	public static CraftingManager func_77594_a() {
		return instance;
	}

	public void func_77596_b(ItemStack output, Object... args) {
		ItemStack[] recipe = new ItemStack[args.length + 1];
		recipe[0] = output;
		for(int i = 0; i < args.length; i++) {
			Object o = args[i];
			// Items and blocks match any damage here, whereas Minecraft gives them damage 0.
			recipe[i + 1] = o instanceof ItemStack ? ((ItemStack) o).func_77946_l() : o instanceof Item ? new ItemStack((Item) o, 1, Short.MAX_VALUE) : new ItemStack((Block) o, 1, Short.MAX_VALUE);
		}
		recipes.add(recipe);
	}

	/**
	 * Two damaged repairable items are not combined into a repaired one here, unlike Minecraft.
	 */
	public ItemStack func_82787_a(InventoryCrafting grid, World world) {
		for(ItemStack[] recipe : recipes) {
			List<ItemStack> wanted = new ArrayList<ItemStack>();
			for(int i = 1; i < recipe.length; i++) {
				wanted.add(recipe[i]);
			}
			boolean ok = true;
			for(int i = 0; ok && i < grid.func_70302_i_(); i++) {
				ItemStack have = grid.func_70301_a(i);
				if(have != null) {
					ok = false;
					for(int j = 0; !ok && j < wanted.size(); j++) {
						ItemStack want = wanted.get(j);
						if(want.func_77973_b() == have.func_77973_b() && (want.func_77960_j() == Short.MAX_VALUE || want.func_77960_j() == have.func_77960_j())) {
							wanted.remove(j);
							ok = true;
						}
					}
				}
			}
			if(ok && wanted.isEmpty()) {
				return recipe[0].func_77946_l();
			}
		}
		return null;
	}
}
