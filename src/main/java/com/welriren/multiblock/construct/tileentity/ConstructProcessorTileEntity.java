package com.welriren.multiblock.construct.tileentity;

import com.welriren.main.TestCore;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Crusher, furnace and virtual grower: each working tick draws energy from a provider next to it
 * and advances the container it works, which turns its whole stack into the result.
 */
public abstract class ConstructProcessorTileEntity extends ConstructBaseTileEntity {

	public static final int ENERGY_PER_TICK = 10;

	public ConstructProcessorTileEntity(int grade) {
		super(grade);
	}

	/**
	 * The product of one input item, or null when this cannot work it.
	 */
	protected abstract ItemStack getResult(ItemStack input);

	public int getProcessingTime() {
		return 100 - 20 * grade;
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		ConstructContainerTileEntity container = getWorkedContainer();
		if(container == null) {
			return;
		}
		if(field_145850_b.field_72995_K) {
			if(container.processingTicks >= 0) {
				spawnWorkParticles(container);
			}
			return;
		}
		ItemStack input = container.items[0];
		ItemStack result = input == null ? null : getResult(input);
		if(result == null || result.field_77994_a * input.field_77994_a > result.func_77976_d() || !drawEnergy()) {
			// without energy the job stops (the client would count on)
			container.setProcessingTicks(-1);
		} else {
			container.process(result, getProcessingTime());
		}
	}

	private boolean drawEnergy() {
		for(int i = 0; i < 6; i++) {
			TileEntity tile = getNeighbor(i);
			if(tile instanceof ConstructEnergyProviderTileEntity && ((ConstructEnergyProviderTileEntity) tile).useEnergy(ENERGY_PER_TICK)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Client, while the container works: energy flowing in from the providers next to this.
	 */
	protected void spawnWorkParticles(ConstructContainerTileEntity container) {
		for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			TileEntity tile = getNeighbor(dir.ordinal());
			if(tile instanceof ConstructEnergyProviderTileEntity && ((ConstructEnergyProviderTileEntity) tile).getEvergyLevel() > 0) {
				TestCore.spawnParticle(field_145850_b, 0, tile.field_145851_c + 0.5, tile.field_145848_d + 0.5, tile.field_145849_e + 0.5,
						(double) -dir.offsetX, (double) -dir.offsetY, (double) -dir.offsetZ);
			}
		}
	}

}
