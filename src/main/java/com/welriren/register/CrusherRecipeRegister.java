package com.welriren.register;

import net.minecraft.item.ItemStack;

/**
 * What one item turns into when crushed.
 */
public class CrusherRecipeRegister extends RecipeRegister<ItemStack> {

	public static final CrusherRecipeRegister instance = new CrusherRecipeRegister();

	public void addRecipe(ItemStack input, ItemStack result) {
		add(input, result);
	}
}
