// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	public static final List<float[]> rendered = new ArrayList<float[]>();

	private final List<float[]> boxes = new ArrayList<float[]>();

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d) {
		boxes.add(new float[] {x, y, z, x + w, y + h, z + d});
		return this;
	}

	public void func_78785_a(float scale) {
		for(float[] b : boxes) {
			// Records scaled box corners only; the real renderer also applies a rotation point and
			// angles.
			rendered.add(new float[] {b[0] * scale, b[1] * scale, b[2] * scale, b[3] * scale, b[4] * scale, b[5] * scale});
		}
	}
}
