/*
 * Particle that starts at its origin plus an offset and is drawn back into the origin over 40 to
 * 49 ticks, while growing and brightening. The constructor stores the origin and offset, and rolls
 * a random shade and base scale. Each tick sets the position from the age fraction instead of
 * adding motion, and rendering rescales from the stored base size.
 */
package com.welriren.client.particle;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

public class ParticleGrower extends EntityFX {
	private float portalParticleScale;
	private double portalPosX;
	private double portalPosY;
	private double portalPosZ;

	public ParticleGrower(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
		this.field_70159_w = motionX;
		this.field_70181_x = motionY;
		this.field_70179_y = motionZ;
		this.field_70165_t = x;
		this.portalPosX = x;
		this.field_70163_u = y;
		this.portalPosY = y;
		this.field_70161_v = z;
		this.portalPosZ = z;

		float shade = this.field_70146_Z.nextFloat() * 0.6F + 0.4F;

		// Base scale 0.5–0.7 is stored so render can rescale from it every frame.
		this.portalParticleScale = this.field_70544_f = this.field_70146_Z.nextFloat() * 0.2F + 0.5F;

		float red = 1.0F * shade;
		this.field_70551_j = red;
		this.field_70553_i = red;
		this.field_70552_h = red;
		this.field_70553_i *= 0.9F;
		this.field_70552_h *= 0.3F;
		this.field_70547_e = (int) (Math.random() * 10D) + 40;
		this.field_70145_X = true;
		this.func_70536_a((int) (Math.random() * 8D));
	}

	public ParticleGrower(World world, Object[] objects) {
		this(world, (double) objects[0], (double) objects[1], (double) objects[2], (double) objects[3], (double) objects[4], (double) objects[5]);
	}

	/**
	 * Renders the particle
	 */
	@Override
	public void func_70539_a(Tessellator tessellator, float partialInterpTicks, float minorAxisCos, float up, float minorAxisSin, float centerX, float centerZ) {
		// Computes 1 - (1 - t)^2 for age fraction t, so size rises fast from zero and eases into
		// full; at t = 0.5 it is 0.75.
		float lifeScaled = ((float) this.field_70546_d + partialInterpTicks) / (float) this.field_70547_e;
		lifeScaled = 1.0F - lifeScaled;
		lifeScaled *= lifeScaled;
		lifeScaled = 1.0F - lifeScaled;
		this.field_70544_f = portalParticleScale * lifeScaled;
		super.func_70539_a(tessellator, partialInterpTicks, minorAxisCos, up, minorAxisSin, centerX, centerZ);
	}

	/**
	 * Gets how bright this entity is.
	 */
	@Override
	public int func_70070_b(float partialTick) {
		int brightness = super.func_70070_b(partialTick);
		float lifeScaled = (float) this.field_70546_d / (float) this.field_70547_e;
		lifeScaled *= lifeScaled;
		lifeScaled *= lifeScaled;
		// Adds light in proportion to the fourth power of the age fraction, reaching 240 at the
		// end of life.
		int addedLight = (int) (lifeScaled * 15.0F * 16.0F);

		int blockLight = brightness & 255;
		int skyLight = brightness >> 16 & 255;
		skyLight += addedLight;

		if (skyLight > 240) {
			skyLight = 240;
		}

		return blockLight | skyLight << 16;
	}

	/**
	 * Gets the brightness, rising towards full as the particle ages.
	 */
	@Override
	public float func_70013_c(float partialTicks) {
		float brightness = super.func_70013_c(partialTicks);
		float lifeScaled = (float) this.field_70546_d / (float) this.field_70547_e;
		lifeScaled = lifeScaled * lifeScaled * lifeScaled * lifeScaled;
		return brightness * (1.0F - lifeScaled) + lifeScaled;
	}

	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		float lifeScaled = (float) this.field_70546_d / (float) this.field_70547_e;
		// Position factor is 1 - (2t^2 - t). It is 1 at birth, overshoots outward to 1.125 at t =
		// 0.25, and reaches 0 at t = 1, where the particle sits on its origin.
		lifeScaled = -lifeScaled + lifeScaled * lifeScaled * 2.0F;
		lifeScaled = 1.0F - lifeScaled;
		this.field_70165_t = this.portalPosX + this.field_70159_w * lifeScaled;
		this.field_70163_u = this.portalPosY + this.field_70181_x * lifeScaled;
		this.field_70161_v = this.portalPosZ + this.field_70179_y * lifeScaled;

		// Removal comes on the tick after age reaches the lifetime, because the comparison uses
		// the value before the increment.
		if (this.field_70546_d++ >= this.field_70547_e) {
			this.func_70106_y();
		}
	}
}
