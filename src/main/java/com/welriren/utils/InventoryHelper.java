/*
 * Moves items out of one inventory into another through given faces. tryPushItemEX walks the slots
 * the source exposes on its face, skipping stacks rejected by either face's filter or by the
 * source's extraction rule, and asks insert to place each remaining stack. The first slot from
 * which anything fits is the only one drawn from, so a call moves at most max items of one kind.
 */
package com.welriren.utils;

import com.welriren.inventory.AbstractFilter;
import com.welriren.inventory.IFilterUser;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

public class InventoryHelper {

	/**
	 * Moves up to max items of one stack out of from (through fromSide) into to (through toSide),
	 * honouring sided slots and the filters on both faces. Returns true when anything moved.
	 */
	public static boolean tryPushItemEX(IInventory from, IInventory to, ForgeDirection fromSide, ForgeDirection toSide, int max) {
		int out = fromSide.ordinal();
		int in = toSide.ordinal();
		for(int slot : getSlots(from, out)) {
			ItemStack stack = from.func_70301_a(slot);
			if(stack == null || !passes(from, out, stack)
					|| (from instanceof ISidedInventory && !((ISidedInventory) from).func_102008_b(slot, stack, out))
					|| !passes(to, in, stack)) {
				continue;
			}
			// The request is capped by max and by what the slot holds: max 8 from a stack of 5
			// asks for 5.
			int moved = insert(to, in, stack, Math.min(max, stack.field_77994_a));
			if(moved > 0) {
				// Only the number actually placed leaves the source slot.
				from.func_70298_a(slot, moved);
				to.func_70296_d();
				return true;
			}
		}
		return false;
	}

	/**
	 * Merges into matching stacks first, then fills empty slots; returns how many were placed.
	 */
	private static int insert(IInventory to, int side, ItemStack stack, int amount) {
		// The per-slot cap is the smaller of the inventory limit and the item's stack size: a
		// limit of 64 with an item stacking to 16 gives 16.
		int limit = Math.min(to.func_70297_j_(), stack.func_77976_d());
		int left = amount;
		int[] slots = getSlots(to, side);
		// Pass 0 merges into occupied slots and pass 1 fills empty ones, so partial stacks are
		// topped up before a new slot is opened.
		for(int pass = 0; pass < 2 && left > 0; pass++) {
			for(int slot : slots) {
				if(left == 0) {
					break;
				}
				ItemStack target = to.func_70301_a(slot);
				// (pass == 0) == (target == null) is true for an empty slot in pass 0 and an
				// occupied slot in pass 1, and such slots are skipped.
				if((pass == 0) == (target == null) || !to.func_94041_b(slot, stack)
						|| (to instanceof ISidedInventory && !((ISidedInventory) to).func_102007_a(slot, stack, side))) {
					continue;
				}
				if(target == null) {
					// The copy keeps the item, damage and tag; only its size is set.
					ItemStack put = stack.func_77946_l();
					put.field_77994_a = Math.min(left, limit);
					left -= put.field_77994_a;
					to.func_70299_a(slot, put);
				} else if(target.func_77973_b() == stack.func_77973_b() && target.func_77960_j() == stack.func_77960_j()
						&& ItemStack.func_77970_a(target, stack) && target.field_77994_a < limit) {
					// Example: a slot holding 60 with a cap of 64 and 10 left takes 4, leaving 6
					// for later slots.
					int add = Math.min(left, limit - target.field_77994_a);
					target.field_77994_a += add;
					left -= add;
				}
			}
		}
		return amount - left;
	}

	private static boolean passes(IInventory inventory, int side, ItemStack stack) {
		if(!(inventory instanceof IFilterUser)) {
			// Inventories without filters let every stack through.
			return true;
		}
		AbstractFilter filter = ((IFilterUser) inventory).getFilter(side);
		// A face with no filter also lets everything through.
		return filter == null || filter.canTransferItem(stack);
	}

	private static int[] getSlots(IInventory inventory, int side) {
		if(inventory instanceof ISidedInventory) {
			return ((ISidedInventory) inventory).func_94128_d(side);
		}
		// A plain inventory exposes all of its slots on every face.
		int[] slots = new int[inventory.func_70302_i_()];
		for(int i = 0; i < slots.length; i++) {
			slots[i] = i;
		}
		return slots;
	}
}
