// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.entity.player;

import host.Host;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public Container field_71070_bA;
	public final List<IChatComponent> chat = new ArrayList<IChatComponent>();

	public EntityPlayer(World world) {
		super(world);
	}

	@Override
	public ItemStack func_70694_bm() {
		return field_71071_by.func_70448_g();
	}

	@Override
	public float func_70047_e() {
		return 1.62F;
	}

	public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
		if(stack == null || stack.field_77994_a == 0) {
			return null;
		}
		// Spawns 0.3 below eye height as the game does, but ignores randomly and sets no throw
		// motion or pickup delay.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.32D, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}

	public void func_145747_a(IChatComponent message) {
		chat.add(message);
	}

	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		Host.openGui(this, mod, id, world, x, y, z);
	}

	public void func_71053_j() {
		Host.closeScreen(this);
	}
}
