package com.welriren.client.gui;

import com.welriren.tileentity.IGuiSliderUser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

/**
 * A slider over the tile's range getMinValue()..getMaxValue(), starting at getValue(). Pressing
 * and dragging sets the value from the mouse's x position; the label shows the value.
 */
public class GuiSlider extends GuiButton {

	private final int min;
	private final int max;
	private int value;
	private boolean dragging;

	public GuiSlider(int id, int x, int y, int width, int height, IGuiSliderUser tile) {
		super(id, x, y, width, height, "");
		min = tile.getMinValue();
		max = tile.getMaxValue();
		setValue(tile.getValue());
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = Math.max(min, Math.min(max, value));
		this.field_146126_j = Integer.toString(this.value);
	}

	/**
	 * The knob is 8 pixels wide; its centre runs from x + 4 (min) to x + width - 4 (max).
	 */
	private void setValueFromMouse(int mouseX) {
		float ratio = (float) (mouseX - (this.field_146128_h + 4)) / (float) (this.field_146120_f - 8);
		ratio = Math.max(0F, Math.min(1F, ratio));
		setValue(min + Math.round(ratio * (max - min)));
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if(this.field_146124_l && this.field_146125_m && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
				&& mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g) {
			setValueFromMouse(mouseX);
			dragging = true;
			return true;
		}
		return false;
	}

	@Override
	public void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
		if(dragging) {
			setValueFromMouse(mouseX);
		}
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY) {
		dragging = false;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if(!this.field_146125_m) {
			return;
		}
		func_146119_b(mc, mouseX, mouseY);
		mc.func_110434_K().func_110577_a(field_146122_a);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int x = this.field_146128_h;
		int y = this.field_146129_i;
		int half = this.field_146120_f / 2;
		// The bar is the disabled button texture (v 46), the knob the normal one (v 66).
		this.func_73729_b(x, y, 0, 46, half, this.field_146121_g);
		this.func_73729_b(x + half, y, 200 - half, 46, half, this.field_146121_g);
		int knob = x + (max == min ? 0 : (value - min) * (this.field_146120_f - 8) / (max - min));
		this.func_73729_b(knob, y, 0, 66, 4, this.field_146121_g);
		this.func_73729_b(knob + 4, y, 196, 66, 4, this.field_146121_g);
		this.func_73732_a(mc.field_71466_p, this.field_146126_j, x + half, y + (this.field_146121_g - 8) / 2, 0xE0E0E0);
	}
}
