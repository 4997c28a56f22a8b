package com.welriren.utils;

/**
 * The box a machine fills when a core captures it: origin and size in blocks.
 */
public class RectangularSolid {

	public int x, y, z, sizeX, sizeY, sizeZ;

	public RectangularSolid(int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.sizeZ = sizeZ;
	}

}
