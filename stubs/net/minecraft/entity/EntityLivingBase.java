// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	public EntityLivingBase(World world) {
		super(world);
	}

	public ItemStack func_70694_bm() {
		return null;
	}

	public Vec3 func_70040_Z() {
		return func_70676_i(1F);
	}

	/**
	 * Ignores partialTicks, while the game blends previous and current rotation when it is below
	 * 1.
	 */
	public Vec3 func_70676_i(float partialTicks) {
		float yaw = field_70177_z * (float) Math.PI / 180F, pitch = field_70125_A * (float) Math.PI / 180F;
		float horizontal = MathHelper.func_76134_b(pitch);
		return Vec3.func_72443_a(-MathHelper.func_76126_a(yaw) * horizontal, -MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * horizontal);
	}
}
