// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	public float field_70290_d;
	private ItemStack stack;

	/**
	 * Unlike the game, sets no random initial motion.
	 */
	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		super(world);
		func_70107_b(x, y, z);
		this.stack = stack;
		field_70290_d = (float) (Math.random() * Math.PI * 2D);
	}

	public ItemStack func_92059_d() {
		return stack;
	}
}
