// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
	public static double field_70556_an, field_70554_ao, field_70555_ap;

	public int field_94054_b;
	public int field_94055_c;
	public int field_70546_d;
	public int field_70547_e;
	public float field_70544_f;
	public float field_70545_g;
	public float field_70552_h;
	public float field_70553_i;
	public float field_70551_j;
	public float field_82339_as = 1F;

	protected EntityFX(World world, double x, double y, double z) {
		super(world);
		field_70165_t = field_70169_q = x;
		field_70163_u = field_70167_r = y;
		field_70161_v = field_70166_s = z;
		field_70552_h = field_70553_i = field_70551_j = 1F;
		field_70544_f = (field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2F;
		field_70547_e = (int) (4F / (field_70146_Z.nextFloat() * 0.9F + 0.1F));
	}

	public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		this(world, x, y, z);
		// Kept as given; the real constructor adds random spread and rescales these to a random
		// speed.
		field_70159_w = motionX;
		field_70181_x = motionY;
		field_70179_y = motionZ;
	}

	public void func_70536_a(int index) {
		field_94054_b = index % 16;
		field_94055_c = index / 16;
	}

	@Override
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		if(field_70546_d++ >= field_70547_e) {
			func_70106_y();
		}
		field_70181_x -= 0.04D * field_70545_g;
		// Adds motion directly, without the real update's collision and ground friction.
		field_70165_t += field_70159_w;
		field_70163_u += field_70181_x;
		field_70161_v += field_70179_y;
		field_70159_w *= 0.98D;
		field_70181_x *= 0.98D;
		field_70179_y *= 0.98D;
	}

	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
		float u = field_94054_b / 16F, v = field_94055_c / 16F;
		float s = 0.1F * field_70544_f;
		float x = (float) (field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an);
		float y = (float) (field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao);
		float z = (float) (field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap);
		tessellator.func_78369_a(field_70552_h, field_70553_i, field_70551_j, field_82339_as);
		tessellator.func_78374_a(x - rotX * s - rotYZ * s, y - rotXZ * s, z - rotZ * s - rotXY * s, u + 0.0625F, v + 0.0625F);
		tessellator.func_78374_a(x - rotX * s + rotYZ * s, y + rotXZ * s, z - rotZ * s + rotXY * s, u + 0.0625F, v);
		tessellator.func_78374_a(x + rotX * s + rotYZ * s, y + rotXZ * s, z + rotZ * s + rotXY * s, u, v);
		tessellator.func_78374_a(x + rotX * s - rotYZ * s, y - rotXZ * s, z + rotZ * s - rotXY * s, u, v + 0.0625F);
	}

	public int func_70070_b(float partialTicks) {
		// Always full-bright; the real entity reads world light at its position.
		return 0xF000F0;
	}

	public float func_70013_c(float partialTicks) {
		return 1F;
	}
}
