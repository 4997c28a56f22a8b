package com.welriren.multiblock.construct.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * One-slot inventory that its processor works. mode: 1 crushers facing it from both ends of the
 * axis connectDirection (0 Y, 2 Z, 4 X), 2 a furnace below, 3 one processor on side
 * connectDirection, 0 none (-1).
 */
public class ConstructContainerTileEntity extends ConstructInventoryBaseTileEntity {

	public int mode;
	public int connectDirection = -1;
	/** Ticks of the current job, -1 idle. */
	public int processingTicks = -1;

	public ConstructContainerTileEntity() {
		this(0);
	}

	public ConstructContainerTileEntity(int grade) {
		super(grade);
	}

	@Override
	public void onNeighborChanged() {
		checkNeighberBlockConnection();
	}

	public void checkNeighberBlockConnection() {
		super.onNeighborChanged();
		int oldMode = mode, oldDirection = connectDirection;
		if(getNeighbor(0) instanceof ConstructFurnaceTileEntity) {
			mode = 2;
			connectDirection = 0;
		} else {
			int count = 0;
			for(int i = 0; i < 6; i++) {
				TileEntity tile = getNeighbor(i);
				if(isCrusherFacing(i) || tile instanceof ConstructVirtualGrowerTileEntity || tile instanceof ConstructEnergyProviderTileEntity) {
					count++;
					connectDirection = i;
				}
			}
			mode = count == 1 ? 3 : 0;
			for(int i = 0; i < 6; i += 2) {
				if(isCrusherFacing(i) && isCrusherFacing(i + 1)) {
					mode = 1;
					connectDirection = i;
				}
			}
			if(mode == 0) {
				connectDirection = -1;
			}
		}
		if(mode != oldMode || connectDirection != oldDirection) {
			processingTicks = -1;
			if(!field_145850_b.field_72995_K) {
				sync();
			}
		}
	}

	private boolean isCrusherFacing(int side) {
		TileEntity tile = getNeighbor(side);
		// a crusher faces the side its metadata names; i ^ 1 is the opposite side
		return tile instanceof ConstructCrusherTileEntity && field_145850_b.func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e) == (side ^ 1);
	}

	/**
	 * A working tick of the processor: after time ticks the whole stack becomes result x count.
	 */
	public void process(ItemStack result, int time) {
		if(processingTicks == -1) {
			setProcessingTicks(0);
		}
		if(++processingTicks >= time) {
			ItemStack product = result.func_77946_l();
			product.field_77994_a *= items[0].field_77994_a;
			items[0] = product;
			setProcessingTicks(-1);
		}
	}

	public void setProcessingTicks(int ticks) {
		if(processingTicks != ticks) {
			processingTicks = ticks;
			sync();
		}
	}

	@Override
	public void func_145845_h() {
		super.func_145845_h();
		// the client counts on its own between the start and the end the server sends
		if(field_145850_b.field_72995_K && processingTicks >= 0) {
			processingTicks++;
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		mode = tag.func_74762_e("mode");
		connectDirection = tag.func_74762_e("connectDirection");
		processingTicks = tag.func_74762_e("processingTicks");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		tag.func_74768_a("mode", mode);
		tag.func_74768_a("connectDirection", connectDirection);
		tag.func_74768_a("processingTicks", processingTicks);
	}

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public String func_145825_b() {
		return "container.constructContainer";
	}

}
