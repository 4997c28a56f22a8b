// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

	public final int textureType;
	public final Map<String, IIcon> icons = new HashMap<String, IIcon>();

	public TextureMap(int textureType) {
		this.textureType = textureType;
	}

	@Override
	public IIcon func_94245_a(final String name) {
		IIcon icon = icons.get(name);
		if(icon == null) {
			ResourceLocation location = new ResourceLocation(name);
			TextureManager.check(location.func_110624_b(), "textures/" + (textureType == 0 ? "blocks/" : "items/") + location.func_110623_a() + ".png");
			// Each icon spans the whole 0 to 1 range here, unlike the game, where icons are
			// stitched into one atlas and each covers only its own region.
			icon = new IIcon() {
				public String func_94215_i() {
					return name;
				}

				public float func_94209_e() {
					return 0F;
				}

				public float func_94212_f() {
					return 1F;
				}

				public float func_94206_g() {
					return 0F;
				}

				public float func_94210_h() {
					return 1F;
				}

				public float func_94214_a(double u) {
					return (float) u / 16F;
				}

				public float func_94207_b(double v) {
					return (float) v / 16F;
				}

				@Override
				public String toString() {
					return name;
				}
			};
			icons.put(name, icon);
		}
		return icon;
	}
}
