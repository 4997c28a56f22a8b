// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
	public static Tessellator field_78398_a = new Tessellator();

	public final List<Integer> drawVertexCounts = new ArrayList<Integer>();
	public int totalVertices;
	public int vertexCount;
	public boolean isDrawing;
	public float[] color = {1F, 1F, 1F, 1F};

	public void func_78371_b(int mode) {
		if(isDrawing) {
			throw new IllegalStateException("Already tesselating!");
		}
		isDrawing = true;
		vertexCount = 0;
	}

	public void func_78382_b() {
		func_78371_b(7);
	}

	public int func_78381_a() {
		if(!isDrawing) {
			throw new IllegalStateException("Not tesselating!");
		}
		isDrawing = false;
		drawVertexCounts.add(vertexCount);
		// Returns the vertex count, where the real draw returns the buffer size in bytes.
		return vertexCount;
	}

	public void func_78369_a(float r, float g, float b, float a) {
		color = new float[] {r, g, b, a};
	}

	public void func_78375_b(float x, float y, float z) {
	}

	public void func_78377_a(double x, double y, double z) {
		// Counts only; nothing is buffered or drawn.
		vertexCount++;
		totalVertices++;
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
		func_78377_a(x, y, z);
	}

	public void reset() {
		drawVertexCounts.clear();
		totalVertices = 0;
		vertexCount = 0;
		isDrawing = false;
	}
}
