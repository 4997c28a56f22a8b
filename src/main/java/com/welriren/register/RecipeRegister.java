package com.welriren.register;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Inputs matched by item and damage (the wildcard damage matches any), each with its result.
 */
public class RecipeRegister<T> {

	private final List<ItemStack> inputs = new ArrayList<ItemStack>();
	private final List<T> results = new ArrayList<T>();

	protected void add(ItemStack input, T result) {
		inputs.add(input);
		results.add(result);
	}

	/**
	 * The result for one item of the stack, or null where none.
	 */
	public T findRecipe(ItemStack stack) {
		if(stack == null) {
			return null;
		}
		for(int i = 0; i < inputs.size(); i++) {
			ItemStack input = inputs.get(i);
			if(input.func_77973_b() == stack.func_77973_b()
					&& (input.func_77960_j() == OreDictionary.WILDCARD_VALUE || input.func_77960_j() == stack.func_77960_j())) {
				return results.get(i);
			}
		}
		return null;
	}
}
