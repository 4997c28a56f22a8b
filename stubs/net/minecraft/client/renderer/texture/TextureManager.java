// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public static final Set<String> missingTextures = new LinkedHashSet<String>();

	public final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();

	/**
	 * Records the location and warns about a missing asset file instead of binding a texture.
	 */
	public void func_110577_a(ResourceLocation location) {
		bound.add(location);
		check(location.func_110624_b(), location.func_110623_a());
	}

	static void check(String domain, String path) {
		String file = "assets/" + domain + "/" + path;
		if(domain.equals("multiblockmod") && TextureManager.class.getClassLoader().getResource(file) == null && missingTextures.add(file)) {
			System.err.println("missing texture: " + file);
		}
	}
}
