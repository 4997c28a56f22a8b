package com.welriren.multiblock.construct.tileentity;

import com.welriren.register.EnergyProdeceRecipeRegister;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Burns the fuel of the container it works (one item a tick while there is room) into energy,
 * which the processors next to it draw.
 */
public class ConstructEnergyProviderTileEntity extends ConstructBaseTileEntity {

	public int energy;
	private int lastLevel;

	public ConstructEnergyProviderTileEntity() {
		this(0);
	}

	public ConstructEnergyProviderTileEntity(int grade) {
		super(grade);
	}

	public int getCapacity() {
		return 4000 * (grade + 1);
	}

	/**
	 * 0 when empty, else 1 to 4 (the index into ConstructEnergyProvider.energyIcon).
	 */
	public int getEvergyLevel() {
		return (energy * 4 + getCapacity() - 1) / getCapacity();
	}

	public boolean useEnergy(int amount) {
		if(energy < amount) {
			return false;
		}
		energy -= amount;
		return true;
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		if(field_145850_b.field_72995_K) {
			return;
		}
		ConstructContainerTileEntity container = getWorkedContainer();
		ItemStack fuel = container == null ? null : container.items[0];
		Integer value = fuel == null ? null : EnergyProdeceRecipeRegister.instance.findRecipe(fuel);
		if(value != null && energy + value <= getCapacity()) {
			energy += value;
			container.func_70298_a(0, 1);
		}
		// the client only needs the level
		if(getEvergyLevel() != lastLevel) {
			lastLevel = getEvergyLevel();
			sync();
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		energy = tag.func_74762_e("energy");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		tag.func_74768_a("energy", energy);
	}

}
