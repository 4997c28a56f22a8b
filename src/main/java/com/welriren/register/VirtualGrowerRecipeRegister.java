package com.welriren.register;

import net.minecraft.item.ItemStack;

/**
 * What one item grows into in a virtual grower.
 */
public class VirtualGrowerRecipeRegister extends RecipeRegister<ItemStack> {

	public static final VirtualGrowerRecipeRegister instance = new VirtualGrowerRecipeRegister();

	public void addRecipe(ItemStack input, ItemStack result) {
		add(input, result);
	}
}
