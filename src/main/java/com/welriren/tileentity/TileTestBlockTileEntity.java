/*
 * Keeps a nine-slot item inventory with stack splitting, placement capped at 64 and a position and
 * range check for players, and saves and restores the slots as NBT compounds keyed by slot index.
 */
package com.welriren.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public class TileTestBlockTileEntity extends TileEntity implements IInventory{
	/**
	 * Tag names shared by the write and read methods, so a saved list is found again on load.
	 */
	private static final String itemTag = "Items";
	private static final String slotTag ="Slot";
	
	/**
	 * Null entries mean empty slots; the length of 9 matches the count the first method returns.
	 */
	private ItemStack[] items = new ItemStack[9];

	
	@Override
	public int func_70302_i_(){
		return 9;
	}
	
	@Override
	public ItemStack func_70301_a(int slot){
		if (slot < 0 || slot >= items.length) return null;
		return items[slot];
	}

	@Override
	public ItemStack func_70298_a(int slotIndex, int splitStackSize){
		if (items[slotIndex] != null) {
			ItemStack tmpItemStack;
			// The whole stack is taken when the request covers it: with 10 held, asking for 12
			// empties the slot and returns all 10, while asking for 4 goes to the split below.
			if (items[slotIndex].field_77994_a <= splitStackSize) {
				tmpItemStack = items[slotIndex];
				items[slotIndex] = null;
				func_70296_d();
				return tmpItemStack;
			}
			ItemStack splittedItemStack = items[slotIndex].func_77979_a(splitStackSize);
			// A split can leave field_77994_a at 0, and such a leftover is cleared to null.
			if (items[slotIndex].field_77994_a == 0) items[slotIndex] = null;
			func_70296_d();
			return splittedItemStack;
		}			
		return null;
	}

	@Override
	public ItemStack func_70304_b(int slotIndex){
		// Returns the stack and empties the slot.
		ItemStack itemStack = items[slotIndex];
		items[slotIndex] = null;
		return itemStack;
	}

	@Override
	public void func_70299_a(int slotIndex, ItemStack itemStack){
		items[slotIndex] = itemStack;
		// The cap changes the stored stack itself, since the array holds the same object: 100
		// becomes 64.
		if (itemStack != null && itemStack.field_77994_a > this.func_70297_j_()) itemStack.field_77994_a = this.func_70297_j_();
		this.func_70296_d();	
	}

	@Override
	public String func_145825_b(){
		return "container.tileTestBlock";
	}

	@Override
	public boolean func_145818_k_(){
		return false;
	}

	@Override
	public int func_70297_j_(){
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer entityplayer){
		// Refuses use once the world holds another tile entity at this position.
		if (field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this) {
			return false;
    } 
		else {
			// The block centre is offset by 0.5 on each axis and compared against 64.0.
			return entityplayer.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
    }
	}

	@Override
	public void func_70295_k_(){

	}

	@Override
	public void func_70305_f(){

	}

	@Override
	public boolean func_94041_b(int slotIndex, ItemStack itemStack){
		return true;
	}
	
	@Override
  public void func_145839_a(NBTTagCompound nbtTagCompound){
    super.func_145839_a(nbtTagCompound);

    NBTTagList itemsTagList = nbtTagCompound.func_150295_c(TileTestBlockTileEntity.itemTag, 10);
    // Slots start empty before loading, so slots missing from the saved list stay null.
    items = new ItemStack[func_70302_i_()];
    for (int tagCounter = 0; tagCounter < itemsTagList.func_74745_c(); ++tagCounter) {
      NBTTagCompound itemTagCompound = itemsTagList.func_150305_b(tagCounter);
      byte slotIndex = itemTagCompound.func_74771_c(TileTestBlockTileEntity.slotTag);
      // Saved slot bytes outside 0 to 8, such as 12, are skipped.
      if (slotIndex >= 0 && slotIndex < items.length) {
        items[slotIndex] = ItemStack.func_77949_a(itemTagCompound);
      }
    }
  }
	
	@Override
  public void func_145841_b(NBTTagCompound nbtTagCompound){
    super.func_145841_b(nbtTagCompound);
    NBTTagList itemsTagList = new NBTTagList();
     for (int slotIndex = 0; slotIndex < items.length; ++slotIndex) {
      // Empty slots are left out, and each written compound carries its slot as a byte for the
      // reader.
      if (items[slotIndex] != null) {
        NBTTagCompound itemTagCompound = new NBTTagCompound();
        itemTagCompound.func_74774_a(TileTestBlockTileEntity.slotTag, (byte) slotIndex);
        items[slotIndex].func_77955_b(itemTagCompound);
        itemsTagList.func_74742_a(itemTagCompound);
      }
    }
    nbtTagCompound.func_74782_a(TileTestBlockTileEntity.itemTag, itemsTagList);
  }
}
