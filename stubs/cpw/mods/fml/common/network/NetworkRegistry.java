// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public enum NetworkRegistry {
	INSTANCE;

	public final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();
	public IGuiHandler guiHandler;

	public static class TargetPoint {
		public final int dimension;
		public final double x, y, z, range;

		public TargetPoint(int dimension, double x, double y, double z, double range) {
			this.dimension = dimension;
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
		}
	}

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		channels.put(name, channel);
		return channel;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		// Ignores mod and keeps one handler, so a second call replaces the first; FML keeps a
		// handler per mod.
		guiHandler = handler;
	}

	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return guiHandler == null ? null : guiHandler.getServerGuiElement(id, player, world, x, y, z);
	}

	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return guiHandler == null ? null : guiHandler.getClientGuiElement(id, player, world, x, y, z);
	}
}
