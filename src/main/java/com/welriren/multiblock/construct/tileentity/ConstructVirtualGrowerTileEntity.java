/*
 * Plugs the virtual grower's recipe table into the processor base class through getResult, and on
 * top of the base's work particles adds one kind-1 particle at the container's centre with three
 * random values, each between -0.5 and 0.5.
 */
package com.welriren.multiblock.construct.tileentity;

import com.welriren.main.TestCore;
import com.welriren.register.VirtualGrowerRecipeRegister;

import java.util.Random;

import net.minecraft.item.ItemStack;

/**
 * Grows the container beside it.
 */
public class ConstructVirtualGrowerTileEntity extends ConstructProcessorTileEntity {

	public ConstructVirtualGrowerTileEntity() {
		this(0);
	}

	public ConstructVirtualGrowerTileEntity(int grade) {
		super(grade);
	}

	@Override
	protected ItemStack getResult(ItemStack input) {
		// Null when the input is null or no registered input matches its item and damage.
		return VirtualGrowerRecipeRegister.instance.findRecipe(input);
	}

	@Override
	protected void spawnWorkParticles(ConstructContainerTileEntity container) {
		// The base effect is spawned first, then the extra spark.
		super.spawnWorkParticles(container);
		// sparks gathering on the container
		Random rand = field_145850_b.field_73012_v;
		TestCore.spawnParticle(field_145850_b, 1, container.field_145851_c + 0.5, container.field_145848_d + 0.5, container.field_145849_e + 0.5,
				rand.nextDouble() - 0.5, rand.nextDouble() - 0.5, rand.nextDouble() - 0.5);
	}

}
