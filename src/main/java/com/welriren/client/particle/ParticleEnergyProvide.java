/*
 * Short-lived glowing particle that moves out from its origin along a fixed offset, slowing as it
 * goes, while it shrinks and brightens. The constructor stores the origin and offset, rolls a
 * shade and a scale, and sets a life of 8 or 9 ticks. Calling set1 afterwards re-rolls these with
 * other channel weights and a 40 to 49 tick life. Each tick sets the position from the age
 * fraction instead of adding motion.
 */
package com.welriren.client.particle;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

public class ParticleEnergyProvide extends EntityFX {
	private float portalParticleScale;
	private double portalPosX;
	private double portalPosY;
	private double portalPosZ;

	public ParticleEnergyProvide(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
		// The motion arguments are an offset; each tick the position becomes origin + offset *
		// factor.
		this.field_70159_w = motionX;
		this.field_70181_x = motionY;
		this.field_70179_y = motionZ;
		this.field_70165_t = x;
		this.portalPosX = x;
		this.field_70163_u = y;
		this.portalPosY = y;
		this.field_70161_v = z;
		this.portalPosZ = z;

		// Shade in 0.4–1.0 dims all three color channels before two of them are weighted down.
		float shade = this.field_70146_Z.nextFloat() * 0.6F + 0.4F;

		// Base scale 0.5–0.7 is stored so render can shrink from it each frame.
		this.portalParticleScale = this.field_70544_f = this.field_70146_Z.nextFloat() * 0.2F + 0.5F;

		float red = 1.0F * shade;
		this.field_70551_j = red;
		this.field_70553_i = red;
		this.field_70552_h = red;
		this.field_70553_i *= 0.5F;
		this.field_70551_j *= 0.1F;
		this.field_70547_e = (int) (Math.random() * 2D) + 8;
		this.field_70145_X = true;
		this.func_70536_a((int) (Math.random() * 8D));
	}

	public ParticleEnergyProvide(World world, Object[] objects) {
		this(world, (double) objects[0], (double) objects[1], (double) objects[2], (double) objects[3], (double) objects[4], (double) objects[5]);
	}

	public ParticleEnergyProvide set1() {
		float shade = this.field_70146_Z.nextFloat() * 0.6F + 0.4F;

		this.portalParticleScale = this.field_70544_f = this.field_70146_Z.nextFloat() * 0.2F + 0.5F;

		float red = 1.0F * shade;
		this.field_70551_j = red;
		this.field_70553_i = red;
		this.field_70552_h = red;
		this.field_70553_i *= 0.3F;
		this.field_70552_h *= 0.9F;
		this.field_70547_e = (int) (Math.random() * 10D) + 40;
		return this;
	}

	/**
	 * Renders the particle
	 */
	@Override
	public void func_70539_a(Tessellator tessellator, float partialInterpTicks, float minorAxisCos, float up, float minorAxisSin, float centerX, float centerZ) {
		// Age fraction including the partial tick, inverted, so size falls linearly from full at
		// birth to zero at end of life.
		float lifeScaled = ((float) this.field_70546_d + partialInterpTicks) / (float) this.field_70547_e;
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
		// Age fraction to the fourth power times 240; at half life this adds 0.0625 * 240 = 15.
		int addedLight = (int) (lifeScaled * 15.0F * 16.0F);

		// Only the part in bits 16–23 is raised and capped at 240; the low byte passes through
		// unchanged.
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
		// Downward parabola that is 0 at birth and 0.889 at the end, so the particle eases out; at
		// half life it is -0.444 * 1 + 1 = 0.556.
		lifeScaled = (float) (-0.4444444477558136 * (lifeScaled - 1.5) * (lifeScaled - 1.5) + 1);
		this.field_70165_t = this.portalPosX + this.field_70159_w * lifeScaled;
		this.field_70163_u = this.portalPosY + this.field_70181_x * lifeScaled;
		this.field_70161_v = this.portalPosZ + this.field_70179_y * lifeScaled;

		// Age is compared before the increment, so removal comes on the tick after age reaches the
		// lifetime.
		if (this.field_70546_d++ >= this.field_70547_e) {
			this.func_70106_y();
		}
	}
}
