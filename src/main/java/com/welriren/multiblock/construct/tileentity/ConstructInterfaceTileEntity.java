package com.welriren.multiblock.construct.tileentity;

import com.welriren.utils.InventoryHelper;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Nine-slot construct inventory that also trades with plain inventories next to it: on a pulse it
 * pulls from those on its in faces and pushes to those on its out faces. In a multiblock it is the
 * core's port.
 */
public class ConstructInterfaceTileEntity extends ConstructInventoryBaseTileEntity {

	public ConstructInterfaceTileEntity() {
		this(0);
	}

	public ConstructInterfaceTileEntity(int grade) {
		super(grade);
	}

	@Override
	public void receiveSignal() {
		if(!field_145850_b.field_72995_K) {
			int max = 1 << (2 * grade);
			for(int i = 0; i < 6; i++) {
				TileEntity tile = getNeighbor(i);
				if(!(tile instanceof IInventory) || tile instanceof ConstructBaseTileEntity) {
					continue;
				}
				ForgeDirection face = ForgeDirection.getOrientation(i);
				if(flagIO[i] == 0) {
					InventoryHelper.tryPushItemEX((IInventory) tile, this, face.getOpposite(), face, max);
				} else if(flagIO[i] == 1) {
					InventoryHelper.tryPushItemEX(this, (IInventory) tile, face, face.getOpposite(), max);
				}
			}
		}
		super.receiveSignal();
	}

	@Override
	public int func_70302_i_() {
		return 9;
	}

	@Override
	public String func_145825_b() {
		return "container.constructInterface";
	}

}
