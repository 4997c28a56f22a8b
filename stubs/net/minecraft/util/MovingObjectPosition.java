// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.util;

public class MovingObjectPosition {
	public MovingObjectType field_72313_a;
	public int field_72311_b;
	public int field_72312_c;
	public int field_72309_d;
	public int field_72310_e;
	public Vec3 field_72307_f;

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit) {
		field_72313_a = MovingObjectType.BLOCK;
		field_72311_b = x;
		field_72312_c = y;
		field_72309_d = z;
		field_72310_e = side;
		// Stores the given Vec3 itself; Minecraft copies its coordinates into a new vector.
		field_72307_f = hit;
	}

	public static enum MovingObjectType {
		MISS, BLOCK, ENTITY;
	}
}
