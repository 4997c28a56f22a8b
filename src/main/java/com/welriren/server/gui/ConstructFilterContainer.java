package com.welriren.server.gui;

import com.welriren.inventory.FilterInventory;
import com.welriren.inventory.GhostSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Filter editor. Slots 0 to 8 are the filter's templates (ghost slots), 9 to 35 the main
 * inventory rows, 36 to 44 the hotbar. The screen's buttons arrive through enchantItem.
 */
public class ConstructFilterContainer extends Container {

	/** enchantItem ids, shared with ConstructFilterGui. */
	public static final int BAN = 0, NBT = 1, DAMAGE = 2, ORE_DICTIONARY = 3, PRIORITY_UP = 4, PRIORITY_DOWN = 5;

	public FilterInventory filter;

	public ConstructFilterContainer(InventoryPlayer inventoryPlayer, FilterInventory filter) {
		this.filter = filter;

		for(int row = 0; row < 3; row++)
			for(int column = 0; column < 3; column++) {
				func_75146_a(new GhostSlot(filter, column + row * 3, 8 + column * 18, 17 + row * 18));
			}

		for(int row = 0; row < 3; row++)
			for(int column = 0; column < 9; column++) {
				func_75146_a(new Slot(inventoryPlayer, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}

		for(int i = 0; i < 9; i++) {
			func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
		}
	}

	/**
	 * Any click on a template slot stores a one-item copy of the held stack (which stays as it
	 * is), or clears the slot when nothing is held. Other slots behave as usual.
	 */
	@Override
	public ItemStack func_75144_a(int slotIndex, int mouseButton, int command, EntityPlayer entityPlayer) {
		if(slotIndex >= 0 && slotIndex < 9) {
			ItemStack held = entityPlayer.field_71071_by.func_70445_o();
			ItemStack template = null;

			if(held != null) {
				template = held.func_77946_l();
				template.field_77994_a = 1;
			}
			((Slot) field_75151_b.get(slotIndex)).func_75215_d(template);
			return null;
		}
		return super.func_75144_a(slotIndex, mouseButton, command, entityPlayer);
	}

	/**
	 * Shift-click moves nothing.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
		return null;
	}

	@Override
	public boolean func_75140_a(EntityPlayer player, int id) {
		switch(id) {
			case BAN:
				filter.filterBan = !filter.filterBan;
				break;
			case NBT:
				filter.useNBT = !filter.useNBT;
				break;
			case DAMAGE:
				filter.useDamage = !filter.useDamage;
				break;
			case ORE_DICTIONARY:
				filter.useOreDictionary = !filter.useOreDictionary;
				break;
			case PRIORITY_UP:
				filter.priority++;
				break;
			case PRIORITY_DOWN:
				// Priority stays at 0 or above.
				if(filter.priority > 0) {
					filter.priority--;
				}
				break;
			default:
				return false;
		}
		filter.func_70296_d();
		return true;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return true;
	}
}
