package com.welriren.register;

import net.minecraft.item.ItemStack;

/**
 * The energy one item gives when an energy provider burns it.
 */
public class EnergyProdeceRecipeRegister extends RecipeRegister<Integer> {

	public static final EnergyProdeceRecipeRegister instance = new EnergyProdeceRecipeRegister();

	public void addRecipe(ItemStack input, int energy) {
		add(input, energy);
	}
}
