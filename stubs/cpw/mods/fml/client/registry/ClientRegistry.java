// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
	public static final Map<Class<?>, TileEntitySpecialRenderer> renderers = new LinkedHashMap<Class<?>, TileEntitySpecialRenderer>();

	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer) {
		// Only stores the pair here; FML also registers it with the renderer dispatcher.
		renderers.put(tileClass, renderer);
	}

	public static TileEntitySpecialRenderer getRenderer(Class<?> tileClass) {
		for(Class<?> c = tileClass; c != null; c = c.getSuperclass()) {
			if(renderers.containsKey(c)) {
				return renderers.get(c);
			}
		}
		return null;
	}
}
