// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.util;

public class AxisAlignedBB {
	public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		field_72340_a = minX;
		field_72338_b = minY;
		field_72339_c = minZ;
		field_72336_d = maxX;
		field_72337_e = maxY;
		field_72334_f = maxZ;
	}

	public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public boolean func_72326_a(AxisAlignedBB b) {
		return b.field_72336_d > field_72340_a && b.field_72340_a < field_72336_d && b.field_72337_e > field_72338_b && b.field_72338_b < field_72337_e && b.field_72334_f > field_72339_c && b.field_72339_c < field_72334_f;
	}

	/**
	 * A segment starting inside the box gives null here, whereas Minecraft reports where it leaves
	 * through a face.
	 */
	public MovingObjectPosition func_72327_a(Vec3 from, Vec3 to) {
		double[] s = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
		double[] d = {to.field_72450_a - s[0], to.field_72448_b - s[1], to.field_72449_c - s[2]};
		double[] min = {field_72340_a, field_72338_b, field_72339_c};
		double[] max = {field_72336_d, field_72337_e, field_72334_f};
		double enter = 0, exit = 1;
		int side = -1;
		int[][] sides = {{4, 5}, {0, 1}, {2, 3}};
		for(int a = 0; a < 3; a++) {
			if(d[a] == 0) {
				if(s[a] < min[a] || s[a] > max[a]) {
					return null;
				}
				continue;
			}
			double t0 = (min[a] - s[a]) / d[a], t1 = (max[a] - s[a]) / d[a];
			int face = d[a] > 0 ? sides[a][0] : sides[a][1];
			if(t0 > t1) {
				double t = t0;
				t0 = t1;
				t1 = t;
			}
			if(t0 > enter || side < 0 && t0 >= enter) {
				enter = Math.max(t0, enter);
				side = face;
			}
			exit = Math.min(exit, t1);
		}
		if(side < 0 || enter > exit) {
			return null;
		}
		return new MovingObjectPosition(0, 0, 0, side, Vec3.func_72443_a(s[0] + d[0] * enter, s[1] + d[1] * enter, s[2] + d[2] * enter));
	}
}
