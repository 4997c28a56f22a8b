// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package cpw.mods.fml.client.registry;

import java.util.Map;
import java.util.TreeMap;

public class RenderingRegistry {
	public static final Map<Integer, ISimpleBlockRenderingHandler> handlers = new TreeMap<Integer, ISimpleBlockRenderingHandler>();
	private static int nextRenderId = 42;

	public static int getNextAvailableRenderId() {
		return nextRenderId++;
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
		registerBlockHandler(handler.getRenderId(), handler);
	}

	public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler) {
		handlers.put(renderId, handler);
	}

	public static ISimpleBlockRenderingHandler getHandler(int renderId) {
		return handlers.get(renderId);
	}
}
