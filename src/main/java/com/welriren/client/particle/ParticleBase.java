package com.welriren.client.particle;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A coloured dot from the mod's particle sheet. Subclasses move it in updatePosition.
 */
public class ParticleBase extends EntityFX {

	private static final ResourceLocation texture = new ResourceLocation("MultiBlockMod:textures/particle/particles.png");
	private static final ResourceLocation hostTexture = new ResourceLocation("textures/particle/particles.png");
	// Width and height of the sheet in pixels.
	private static final float SHEET_SIZE = 64F;

	protected Color color;
	// Size of one cell of the sheet in pixels; field_94054_b and field_94055_c count cells.
	protected int textureSizeX = 4, textureSizeY = 4;

	public ParticleBase(World world, double x, double y, double z, int rgb) {
		super(world, x, y, z);
		this.color = new Color(rgb);
		this.field_70547_e = 20;
	}

	/** Moves the particle; ageScaled runs from 0 to 1 over its life. The plain dot stays put. */
	protected void updatePosition(float ageScaled) {
	}

	@Override
	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		updatePosition((float) this.field_70546_d / (float) this.field_70547_e);
		if(this.field_70546_d++ >= this.field_70547_e) {
			this.func_70106_y();
		}
	}

	/** Draws a camera-facing quad with the mod's sheet, then gives the batch back to the host sheet. */
	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
		float u0 = this.field_94054_b * textureSizeX / SHEET_SIZE;
		float u1 = u0 + textureSizeX / SHEET_SIZE;
		float v0 = this.field_94055_c * textureSizeY / SHEET_SIZE;
		float v1 = v0 + textureSizeY / SHEET_SIZE;
		float size = 0.1F * this.field_70544_f;
		float x = (float) (this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
		float y = (float) (this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
		float z = (float) (this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);

		tessellator.func_78381_a();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		tessellator.func_78382_b();
		tessellator.func_78369_a(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1F);
		tessellator.func_78374_a(x - rotX * size - rotYZ * size, y - rotXZ * size, z - rotZ * size - rotXY * size, u1, v1);
		tessellator.func_78374_a(x - rotX * size + rotYZ * size, y + rotXZ * size, z - rotZ * size + rotXY * size, u1, v0);
		tessellator.func_78374_a(x + rotX * size + rotYZ * size, y + rotXZ * size, z + rotZ * size + rotXY * size, u0, v0);
		tessellator.func_78374_a(x + rotX * size - rotYZ * size, y - rotXZ * size, z + rotZ * size - rotXY * size, u0, v1);
		tessellator.func_78381_a();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(hostTexture);
		tessellator.func_78382_b();
	}
}
