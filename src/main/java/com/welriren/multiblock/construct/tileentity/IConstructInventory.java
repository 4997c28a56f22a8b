package com.welriren.multiblock.construct.tileentity;

import net.minecraft.inventory.ISidedInventory;

/**
 * Marks the construct inventories, the targets of inventory outputers.
 */
public interface IConstructInventory extends ISidedInventory {

}
