package com.welriren.multiblock.construct.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

/**
 * Smelts the container above it (the container is then in mode 2).
 */
public class ConstructFurnaceTileEntity extends ConstructProcessorTileEntity {

	public ConstructFurnaceTileEntity() {
		this(0);
	}

	public ConstructFurnaceTileEntity(int grade) {
		super(grade);
	}

	@Override
	protected ItemStack getResult(ItemStack input) {
		return FurnaceRecipes.func_77602_a().func_151395_a(input);
	}

}
