/*
 * Particle that rides a Bezier curve from a start point to an end point, and drops a trail
 * particle whenever the world counter is a multiple of 8. The start tangent is the start side's
 * direction times 2, and the end tangent is the end side's direction times -2. Each position
 * update reads the curve at the given scaled age.
 */
package com.welriren.client.particle;

import com.welriren.main.TestCore;
import com.welriren.utils.Bezier;

import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ParticleBezierDots extends ParticleBase {

	private Bezier bezier;

	public ParticleBezierDots(World world, double startX, double startY, double startZ, double endX, double endY, double endZ, int startSide, int endSide, int color) {
		super(world, startX, startY, startZ, color);
		ForgeDirection dirA = ForgeDirection.getOrientation(startSide);
		ForgeDirection dirB = ForgeDirection.getOrientation(endSide);
		this.bezier = new Bezier(startX, startY, startZ, endX, endY, endZ,
				dirA.offsetX * 2, dirA.offsetY * 2, dirA.offsetZ * 2,
				-dirB.offsetX * 2, -dirB.offsetY * 2, -dirB.offsetZ * 2);
		this.field_70544_f = 0.3F;
		this.field_94054_b = 4;
		this.field_94055_c = 2;
		this.textureSizeX = 4;
		this.textureSizeY = 4;

		// Lifetime is the curve length times 100, truncated; a length of 1.5 gives 150.
		this.field_70547_e = (int) (bezier.getLength() * 100);
	}

	public ParticleBezierDots(World world, Object[] objects) {
		// Slots 0–5 must hold Double and slots 6–8 must hold Integer, or the casts throw
		// ClassCastException.
		this(world, (double) objects[0], (double) objects[1], (double) objects[2], (double) objects[3], (double) objects[4], (double) objects[5], (int) objects[6], (int) objects[7], (int) objects[8]);
	}

	@Override
	protected void updatePosition(float ageScaled) {
		double[] pos = bezier.getPosition(ageScaled);

		this.field_70165_t = pos[0];
		this.field_70163_u = pos[1];
		this.field_70161_v = pos[2];

		if (field_70170_p.func_82737_E() % 8 == 0) {
			TestCore.spawnParticle(field_70170_p, 5, field_70165_t, field_70163_u, field_70161_v, color.getRGB(), 0.3F);
		}
	}
}
