// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import host.Host;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
	public final Side side;

	public MessageContext(Side side) {
		this.side = side;
	}

	public NetHandlerPlayServer getServerHandler() {
		// Always wraps Host.serverPlayer; FML gives the sender's own handler.
		return new NetHandlerPlayServer(Host.serverPlayer);
	}
}
