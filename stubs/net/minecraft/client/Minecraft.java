// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
	private static Minecraft theMinecraft = new Minecraft();

	public World field_71441_e;
	public EntityPlayer field_71439_g;
	public GuiScreen field_71462_r;
	public TextureManager field_71446_o = new TextureManager();
	public EffectRenderer field_71452_i = new EffectRenderer();
	public PlayerControllerMP field_71442_b = new PlayerControllerMP();
	public GameSettings field_71474_y = new GameSettings();
	public FontRenderer field_71466_p = new FontRenderer();

	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	public static Minecraft reset() {
		return theMinecraft = new Minecraft();
	}

	public static boolean func_71375_t() {
		return true;
	}

	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	public void func_147108_a(GuiScreen screen) {
		GuiScreen old = field_71462_r;
		field_71462_r = screen;
		if(old != null) {
			old.func_146281_b();
		}
		if(screen != null) {
			// Fixed 320 by 240, where the real client passes the scaled window size.
			screen.func_146280_a(this, 320, 240);
		}
	}
}
