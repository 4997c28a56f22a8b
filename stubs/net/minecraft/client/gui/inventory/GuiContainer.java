// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
	public Container field_147002_h;
	public int field_146999_f = 176;
	public int field_147000_g = 166;
	public int field_147003_i;
	public int field_147009_r;

	public GuiContainer(Container container) {
		field_147002_h = container;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		if(field_146297_k.field_71439_g != null) {
			field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
		}
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// Only the background layer, buttons and foreground layer are drawn; the real screen also
		// draws slot contents, the held stack and tooltips.
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_146979_b(mouseX, mouseY);
	}

	protected void func_146979_b(int mouseX, int mouseY) {
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	@Override
	protected void func_73869_a(char typedChar, int key) {
		if(key == 1 || key == field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
			field_146297_k.field_71439_g.func_71053_j();
		}
	}

	@Override
	public void func_146281_b() {
		if(field_146297_k.field_71439_g != null) {
			field_147002_h.func_75134_a(field_146297_k.field_71439_g);
		}
	}
}
