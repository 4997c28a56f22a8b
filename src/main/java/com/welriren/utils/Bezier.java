package com.welriren.utils;

/**
 * Cubic curve from a start to an end point, leaving the start along the first tangent and reaching
 * the end along the second (Hermite form).
 */
public class Bezier {

	private final double[] start, end, startTangent, endTangent;
	private double length = -1;

	public Bezier(double sx, double sy, double sz, double ex, double ey, double ez, double tsx, double tsy, double tsz, double tex, double tey, double tez) {
		start = new double[] {sx, sy, sz};
		end = new double[] {ex, ey, ez};
		startTangent = new double[] {tsx, tsy, tsz};
		endTangent = new double[] {tex, tey, tez};
	}

	/** The point at t in 0..1. */
	public double[] getPosition(double t) {
		double t2 = t * t, t3 = t2 * t;
		double h00 = 2 * t3 - 3 * t2 + 1;
		double h10 = t3 - 2 * t2 + t;
		double h01 = -2 * t3 + 3 * t2;
		double h11 = t3 - t2;
		double[] pos = new double[3];
		for(int i = 0; i < 3; i++) {
			pos[i] = h00 * start[i] + h10 * startTangent[i] + h01 * end[i] + h11 * endTangent[i];
		}
		return pos;
	}

	/** Length summed over 100 straight segments, computed once. */
	public double getLength() {
		if(length < 0) {
			length = 0;
			double[] last = getPosition(0);
			for(int i = 1; i <= 100; i++) {
				double[] pos = getPosition(i / 100D);
				double dx = pos[0] - last[0], dy = pos[1] - last[1], dz = pos[2] - last[2];
				length += Math.sqrt(dx * dx + dy * dy + dz * dz);
				last = pos;
			}
		}
		return length;
	}
}
