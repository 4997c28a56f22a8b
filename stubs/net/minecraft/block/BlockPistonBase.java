// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockPistonBase extends Block {
	public BlockPistonBase() {
		super(Material.field_151576_e);
	}

	public static int func_150071_a(World world, int x, int y, int z, EntityLivingBase placer) {
		// Measured from the block centre and eye height; the real check uses the block corner and
		// a fixed 1.82 offset.
		if(Math.abs(placer.field_70165_t - x - 0.5D) < 2D && Math.abs(placer.field_70161_v - z - 0.5D) < 2D) {
			double eye = placer.field_70163_u + placer.func_70047_e();
			if(eye - y > 2D) {
				return 1;
			}
			if(y - eye > 0D) {
				return 0;
			}
		}
		int facing = MathHelper.func_76128_c(placer.field_70177_z * 4F / 360F + 0.5D) & 3;
		return facing == 0 ? 2 : facing == 1 ? 5 : facing == 2 ? 3 : 4;
	}
}
