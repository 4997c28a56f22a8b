// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List field_75151_b = new ArrayList();
	public int field_75152_c;

	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	public Slot func_75139_a(int index) {
		return (Slot) field_75151_b.get(index);
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/**
	 * Empty here, while the game sends changed slots to the players watching the container.
	 */
	public void func_75142_b() {
	}

	public boolean func_75140_a(EntityPlayer player, int id) {
		return false;
	}

	public void func_75130_a(IInventory inventory) {
		func_75142_b();
	}

	public void func_75134_a(EntityPlayer player) {
		InventoryPlayer inv = player.field_71071_by;
		if(inv.func_70445_o() != null) {
			player.func_71019_a(inv.func_70445_o(), false);
			inv.func_70437_b(null);
		}
	}

	/**
	 * Always null here, while the game returns the slot's stack.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		return null;
	}

	protected void func_75133_b(int index, int button, boolean shift, EntityPlayer player) {
		func_75144_a(index, button, 1, player);
	}

	private static boolean same(ItemStack a, ItemStack b) {
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
	}

	public ItemStack func_75144_a(int index, int button, int mode, EntityPlayer player) {
		InventoryPlayer inv = player.field_71071_by;
		ItemStack held = inv.func_70445_o();
		if(mode == 0 && index == -999) {
			if(held != null) {
				player.func_71019_a(button == 0 ? held : held.func_77979_a(1), true);
				if(button == 0 || held.field_77994_a == 0) {
					inv.func_70437_b(null);
				}
			}
			return null;
		}
		// Only plain clicks (mode 0) and shift clicks (mode 1) act here; the game also handles
		// modes 2 to 6, such as hotbar swaps, dropping, dragging and double clicks.
		if(mode > 1 || index < 0 || index >= field_75151_b.size()) {
			return null;
		}
		Slot slot = func_75139_a(index);
		if(mode == 1) {
			if(!slot.func_82869_a(player)) {
				return null;
			}
			ItemStack moved = func_82846_b(player, index);
			if(moved != null && slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == moved.func_77973_b()) {
				func_75133_b(index, button, true, player);
			}
			return moved == null ? null : moved.func_77946_l();
		}
		ItemStack inSlot = slot.func_75211_c();
		ItemStack result = inSlot == null ? null : inSlot.func_77946_l();
		if(inSlot == null) {
			if(held != null && slot.func_75214_a(held)) {
				int n = Math.min(button == 0 ? held.field_77994_a : 1, slot.func_75219_a());
				slot.func_75215_d(held.func_77979_a(n));
				if(held.field_77994_a == 0) {
					inv.func_70437_b(null);
				}
			}
		} else if(slot.func_82869_a(player)) {
			if(held == null) {
				ItemStack taken = slot.func_75209_a(button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2);
				inv.func_70437_b(taken);
				if(inSlot.field_77994_a == 0) {
					slot.func_75215_d(null);
				}
				slot.func_82870_a(player, taken);
			} else if(slot.func_75214_a(held)) {
				if(same(inSlot, held)) {
					int n = Math.min(button == 0 ? held.field_77994_a : 1, Math.min(slot.func_75219_a(), held.func_77976_d()) - inSlot.field_77994_a);
					if(n > 0) {
						held.func_77979_a(n);
						inSlot.field_77994_a += n;
						if(held.field_77994_a == 0) {
							inv.func_70437_b(null);
						}
					}
				} else if(held.field_77994_a <= slot.func_75219_a()) {
					slot.func_75215_d(held);
					inv.func_70437_b(inSlot);
				}
			} else if(same(inSlot, held) && inSlot.field_77994_a + held.field_77994_a <= held.func_77976_d()) {
				held.field_77994_a += inSlot.field_77994_a;
				ItemStack taken = slot.func_75209_a(inSlot.field_77994_a);
				if(taken.field_77994_a == 0) {
					slot.func_75215_d(null);
				}
				slot.func_82870_a(player, held);
			}
		}
		slot.func_75218_e();
		return result;
	}

	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if(stack.func_77985_e()) {
			for(int i = reverse ? end - 1 : start; stack.field_77994_a > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
				Slot slot = func_75139_a(i);
				ItemStack s = slot.func_75211_c();
				// Always compares damage here, while the game compares it only when the item has
				// subtypes.
				if(s != null && same(s, stack)) {
					int n = Math.min(stack.field_77994_a, stack.func_77976_d() - s.field_77994_a);
					if(n > 0) {
						s.field_77994_a += n;
						stack.field_77994_a -= n;
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		}
		for(int i = reverse ? end - 1 : start; stack.field_77994_a > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
			Slot slot = func_75139_a(i);
			if(slot.func_75211_c() == null) {
				slot.func_75215_d(stack.func_77946_l());
				stack.field_77994_a = 0;
				moved = true;
			}
		}
		return moved;
	}

	public static boolean func_94527_a(Slot slot, ItemStack stack, boolean ignoreSize) {
		if(slot == null || !slot.func_75216_d()) {
			return true;
		}
		ItemStack s = slot.func_75211_c();
		return stack != null && same(s, stack) && s.field_77994_a + (ignoreSize ? 0 : stack.field_77994_a) <= stack.func_77976_d();
	}

	public boolean func_94530_a(ItemStack stack, Slot slot) {
		return true;
	}

	public boolean func_94531_b(Slot slot) {
		return true;
	}
}
