// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
	/**
	 * Holds only the 36 main slots, while the game adds four armor slots and reports a size of 40.
	 */
	public ItemStack[] field_70462_a = new ItemStack[36];
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack field_70457_g;

	public InventoryPlayer(EntityPlayer player) {
		field_70458_d = player;
	}

	public ItemStack func_70448_g() {
		return field_70462_a[field_70461_c];
	}

	public ItemStack func_70445_o() {
		return field_70457_g;
	}

	public void func_70437_b(ItemStack stack) {
		field_70457_g = stack;
	}

	public int func_70447_i() {
		for(int i = 0; i < field_70462_a.length; i++) {
			if(field_70462_a[i] == null) {
				return i;
			}
		}
		return -1;
	}

	public boolean func_70441_a(ItemStack stack) {
		if(stack == null || stack.field_77994_a == 0) {
			return false;
		}
		for(int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
			ItemStack s = field_70462_a[i];
			if(s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack) && s.field_77994_a < s.func_77976_d()) {
				int n = Math.min(stack.field_77994_a, s.func_77976_d() - s.field_77994_a);
				s.field_77994_a += n;
				stack.field_77994_a -= n;
			}
		}
		int free;
		while(stack.field_77994_a > 0 && (free = func_70447_i()) >= 0) {
			field_70462_a[free] = stack.func_77979_a(Math.min(stack.field_77994_a, stack.func_77976_d()));
		}
		return stack.field_77994_a == 0;
	}

	public int func_70302_i_() {
		return field_70462_a.length;
	}

	public ItemStack func_70301_a(int slot) {
		return slot >= 0 && slot < field_70462_a.length ? field_70462_a[slot] : null;
	}

	public ItemStack func_70298_a(int slot, int n) {
		ItemStack s = field_70462_a[slot];
		if(s == null) {
			return null;
		}
		if(s.field_77994_a <= n) {
			field_70462_a[slot] = null;
			return s;
		}
		return s.func_77979_a(n);
	}

	public ItemStack func_70304_b(int slot) {
		ItemStack s = field_70462_a[slot];
		field_70462_a[slot] = null;
		return s;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		field_70462_a[slot] = stack;
	}

	public String func_145825_b() {
		return "container.inventory";
	}

	public boolean func_145818_k_() {
		return false;
	}

	public int func_70297_j_() {
		return 64;
	}

	public void func_70296_d() {
	}

	/**
	 * Always true here, while the game refuses when its player is dead or the asking player is
	 * more than 8 blocks away.
	 */
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int slot, ItemStack stack) {
		return true;
	}
}
