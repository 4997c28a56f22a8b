// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class OreDictionary {
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;
	private static final List<String> names = new ArrayList<String>();
	private static final List<List<ItemStack>> ores = new ArrayList<List<ItemStack>>();

	public static int getOreID(String name) {
		if(!names.contains(name)) {
			names.add(name);
			ores.add(new ArrayList<ItemStack>());
		}
		return names.indexOf(name);
	}

	/**
	 * Unlike Forge, registering an ore here posts no event to the event bus.
	 */
	public static void registerOre(String name, ItemStack stack) {
		ores.get(getOreID(name)).add(stack.func_77946_l());
	}

	public static int[] getOreIDs(ItemStack stack) {
		List<Integer> found = new ArrayList<Integer>();
		for(int id = 0; id < ores.size(); id++) {
			for(ItemStack ore : ores.get(id)) {
				if(ore.func_77973_b() == stack.func_77973_b() && (ore.func_77960_j() == WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j())) {
					found.add(id);
					break;
				}
			}
		}
		int[] ids = new int[found.size()];
		for(int i = 0; i < ids.length; i++) {
			ids[i] = found.get(i);
		}
		return ids;
	}
}
