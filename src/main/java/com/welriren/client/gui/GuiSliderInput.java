/*
 * Client screen that edits one integer of a slider-using tile through a slider with minus and plus
 * buttons on either side. The constructor sets the two panel dimensions. Init uses them to center
 * the controls, and the background draw uses them as the size of the drawn area. Init has to run
 * before any button press or close, because both read the slider it creates. A press steps the
 * slider value by one, within 0 and the tile's maximum. Closing the screen sends the final value
 * to the tile in a slider-input packet.
 */
package com.welriren.client.gui;

import com.welriren.main.TestCore;
import com.welriren.network.SimpleTilePacket;
import com.welriren.server.gui.SliderInputContainer;
import com.welriren.tileentity.IGuiSliderUser;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiSliderInput extends GuiContainer {

	private static final ResourceLocation GUI_BACKGROUND = new ResourceLocation("MultiBlockMod:textures/gui/container/sliderinput.png");

	public IGuiSliderUser tile;
	public GuiSlider slider;

	public GuiSliderInput(IGuiSliderUser tile) {
		super(new SliderInputContainer(tile));
		this.tile = tile;
		this.field_146999_f = 146;
		this.field_147000_g = 40;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Shifting right by one halves the spare space, e.g. a 400 by 240 screen gives x = (400 -
		// 146) >> 1 = 127 and y = 100.
		int x = (this.field_146294_l - this.field_146999_f) >> 1;
		int y = (this.field_146295_m - this.field_147000_g) >> 1;
		this.field_146292_n.add(new GuiButton(0, x + 4, y + 16, 15, 20, "-"));
		this.field_146292_n.add(new GuiButton(1, x + 127, y + 16, 15, 20, "+"));
		slider = new GuiSlider(2, x + 23, y + 16, 100, 20, tile);
		this.field_146292_n.add(slider);
	}

	@Override
	protected void func_146284_a(GuiButton guiButton) {
		// Presses on disabled buttons change nothing.
		if (!guiButton.field_146124_l) {
			return;
		}
		int value = slider.getValue();
		if (guiButton.field_146127_k == 0) {
			// Minus holds at 0 instead of stepping below it.
			value = value == 0 ? 0 : value - 1;
		} else if (guiButton.field_146127_k == 1) {
			value = value == tile.getMaxValue() ? value : value + 1;
		}
		slider.setValue(value);
	}

	@Override
	protected void func_146979_b(int xMouse, int yMouse) {
		this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container." + tile.getContainerName()), 4, 4, 4210752);
	}

	@Override
	protected void func_146976_a(float renderPartialTicks, int xMouse, int yMouse) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(GUI_BACKGROUND);
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.field_73735_i = 10.0F;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	@Override
	public void func_146281_b() {
		TestCore.proxy.sendPacket(new SimpleTilePacket(tile, SimpleTilePacket.PacketType.SLIDER_INPUT, slider.getValue()));
		super.func_146281_b();
	}

	/**
	 * Called when a key is typed; closes the screen on escape or the inventory key.
	 */
	@Override
	protected void func_73869_a(char typedChar, int key) {
		// Super is not called, so any other key does nothing on this screen.
		if (key == 1 || key == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
			field_146297_k.field_71439_g.func_71053_j();
		}
	}

}
