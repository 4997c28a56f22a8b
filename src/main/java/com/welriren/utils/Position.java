package com.welriren.utils;

/**
 * Block coordinates of a tile.
 */
public class Position {

	public final int x, y, z;

	public Position(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
