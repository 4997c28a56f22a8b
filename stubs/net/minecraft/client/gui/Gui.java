// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class Gui {
	protected float field_73735_i;

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// Raw pixel u and v here; the real method scales them by 1/256.
		t.func_78374_a(x, y + height, field_73735_i, u, v + height);
		t.func_78374_a(x + width, y + height, field_73735_i, u + width, v + height);
		t.func_78374_a(x + width, y, field_73735_i, u + width, v);
		t.func_78374_a(x, y, field_73735_i, u, v);
		t.func_78381_a();
	}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
		font.func_78276_b(text, x - font.func_78256_a(text) / 2, y, color);
	}
}
