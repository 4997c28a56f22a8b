// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public class SimpleNetworkWrapper {
	public static class Registration {
		public final IMessageHandler handler;
		public final Class<? extends IMessage> message;
		public final int discriminator;
		public final Side side;

		Registration(IMessageHandler handler, Class<? extends IMessage> message, int discriminator, Side side) {
			this.handler = handler;
			this.message = message;
			this.discriminator = discriminator;
			this.side = side;
		}
	}

	public final String name;
	public final List<Registration> registrations = new ArrayList<Registration>();
	private final Map<Class<?>, Integer> discriminators = new LinkedHashMap<Class<?>, Integer>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		try {
			registrations.add(new Registration(handler.newInstance(), message, discriminator, side));
		} catch(ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		discriminators.put(message, discriminator);
	}

	public void sendToServer(IMessage message) {
		deliver(message, Side.SERVER);
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
		// Ignores point and calls every client handler at once; FML sends only to players in
		// range.
		deliver(message, Side.CLIENT);
	}

	/**
	 * Handlers run at once on this thread after a byte round trip; FML sends packets, and replies
	 * go back to the sender.
	 */
	@SuppressWarnings("unchecked")
	private void deliver(IMessage message, Side side) {
		Integer discriminator = discriminators.get(message.getClass());
		if(discriminator == null) {
			throw new IllegalArgumentException("unregistered message " + message.getClass().getName());
		}
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		int d = buf.readByte();
		Class<?> type = null;
		for(Registration r : registrations) {
			if(r.discriminator == d) {
				type = r.message;
			}
		}
		for(Registration r : registrations) {
			if(r.message == type && r.side == side) {
				try {
					IMessage copy = r.message.newInstance();
					copy.fromBytes(buf.duplicate());
					IMessage reply = r.handler.onMessage(copy, new MessageContext(side));
					if(reply != null) {
						deliver(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER);
					}
				} catch(ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
