// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public static boolean shiftKeyDown;

	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	public List field_146292_n = new ArrayList();
	public FontRenderer field_146289_q;
	private GuiButton selectedButton;

	public static boolean func_146272_n() {
		// Reads a settable flag instead of the keyboard state the real method polls for either
		// shift key.
		return shiftKeyDown;
	}

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for(Object button : field_146292_n) {
			((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
		}
	}

	protected void func_146284_a(GuiButton button) {
	}

	protected void func_73869_a(char typedChar, int key) {
		if(key == 1) {
			field_146297_k.func_147108_a(null);
		}
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		if(mouseButton == 0) {
			for(Object o : new ArrayList(field_146292_n)) {
				GuiButton button = (GuiButton) o;
				// No click sound is played here, unlike the real screen.
				if(button.func_146116_c(field_146297_k, mouseX, mouseY)) {
					selectedButton = button;
					func_146284_a(button);
				}
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int which) {
		if(selectedButton != null && which == 0) {
			selectedButton.func_146118_a(mouseX, mouseY);
			selectedButton = null;
		}
	}

	public void func_146281_b() {
	}

	public void hostClick(int mouseX, int mouseY) {
		func_73864_a(mouseX, mouseY, 0);
		func_73863_a(mouseX, mouseY, 0F);
		func_146286_b(mouseX, mouseY, 0);
	}

	public void hostDrag(int fromX, int fromY, int toX, int toY) {
		func_73864_a(fromX, fromY, 0);
		func_73863_a(toX, toY, 0F);
		func_146286_b(toX, toY, 0);
	}
}
