// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	public static final List<float[]> rendered = new ArrayList<float[]>();

	public float field_78801_a, field_78799_b;
	public float field_78800_c, field_78797_d, field_78798_e;
	public float field_78795_f, field_78796_g, field_78808_h;
	public boolean field_78809_i;
	public boolean field_78806_j = true;
	public final List<float[]> boxes = new ArrayList<float[]>();
	public List<ModelRenderer> field_78805_m;

	public ModelRenderer(ModelBase model) {
		this(model, 0, 0);
	}

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
		field_78801_a = model.field_78090_t;
		field_78799_b = model.field_78089_u;
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int w, int h, int d) {
		func_78790_a(x, y, z, w, h, d, 0F);
		return this;
	}

	public void func_78790_a(float x, float y, float z, int w, int h, int d, float inflate) {
		boxes.add(new float[] {x - inflate, y - inflate, z - inflate, x + w + inflate, y + h + inflate, z + d + inflate});
	}

	public void func_78793_a(float x, float y, float z) {
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	public ModelRenderer func_78787_b(int width, int height) {
		field_78801_a = width;
		field_78799_b = height;
		return this;
	}

	public void func_78792_a(ModelRenderer child) {
		if(field_78805_m == null) {
			field_78805_m = new ArrayList<ModelRenderer>();
		}
		field_78805_m.add(child);
	}

	public void func_78785_a(float scale) {
		if(field_78806_j) {
			for(float[] b : boxes) {
				rendered.add(new float[] {(b[0] + field_78800_c) * scale, (b[1] + field_78797_d) * scale, (b[2] + field_78798_e) * scale,
						(b[3] + field_78800_c) * scale, (b[4] + field_78797_d) * scale, (b[5] + field_78798_e) * scale});
			}
			if(field_78805_m != null) {
				for(ModelRenderer child : field_78805_m) {
					child.func_78785_a(scale);
				}
			}
		}
	}
}
