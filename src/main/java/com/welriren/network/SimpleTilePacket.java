/*
 * Carries one typed value to the tile entity at x, y, z on the receiving side. toBytes writes
 * three int coordinates, a type byte and then either an int or an NBT compound, and fromBytes
 * reads them back in the same order. The handler finds the tile in the receiving side's world and
 * passes type and value to processCommand if the tile implements ISimpleTilePacketUser. Clients
 * are reached through sendToClients, which limits delivery by distance.
 */
package com.welriren.network;

import com.welriren.main.TestCore;
import com.welriren.tileentity.ISimpleTilePacketUser;
import com.welriren.utils.Position;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A value for the tile at a position: SLIDER_INPUT (an int) goes to the server, NBT_CONTENT (a
 * compound) to the clients.
 */
public class SimpleTilePacket implements IMessage {

	public enum PacketType {
		SLIDER_INPUT, NBT_CONTENT
	}

	private int x, y, z;
	private PacketType type;
	/**
	 * An Integer for SLIDER_INPUT and an NBTTagCompound for NBT_CONTENT; toBytes casts to exactly
	 * these.
	 */
	private Object value;

	/**
	 * The networking layer builds an empty packet with this constructor and then fills it through
	 * fromBytes.
	 */
	public SimpleTilePacket() {
	}

	public SimpleTilePacket(ISimpleTilePacketUser tile, PacketType type, Object value) {
		Position position = tile.getPosition();
		this.x = position.x;
		this.y = position.y;
		this.z = position.z;
		this.type = type;
		this.value = value;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		// The type travels as its enum ordinal, so both sides need the same constant order.
		type = PacketType.values()[buf.readByte()];
		// The cast boxes the int, so value holds an Integer just as toBytes expects.
		value = type == PacketType.SLIDER_INPUT ? (Object) buf.readInt() : ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		buf.writeByte(type.ordinal());
		if(type == PacketType.SLIDER_INPUT) {
			buf.writeInt((Integer) value);
		} else {
			ByteBufUtils.writeTag(buf, (NBTTagCompound) value);
		}
	}

	/**
	 * Sends the packet to the clients within 64 blocks of the tile.
	 */
	public static void sendToClients(SimpleTilePacket packet, TileEntity tile) {
		// The target point is the tile's dimension id and block position, with a 64-block radius.
		TestCore.network.sendToAllAround(packet, new NetworkRegistry.TargetPoint(tile.func_145831_w().field_73011_w.field_76574_g, tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, 64));
	}

	public static class Handler implements IMessageHandler<SimpleTilePacket, IMessage> {

		@Override
		public IMessage onMessage(SimpleTilePacket message, MessageContext ctx) {
			// On the server the tile is looked up in the sending player's world, on the client in
			// the client's own world.
			World world = ctx.side.isServer() ? ctx.getServerHandler().field_147369_b.field_70170_p : Minecraft.func_71410_x().field_71441_e;
			TileEntity tile = world.func_147438_o(message.x, message.y, message.z);
			// A packet for a position with no tile, or with a tile of another kind, is dropped.
			if(tile instanceof ISimpleTilePacketUser) {
				((ISimpleTilePacketUser) tile).processCommand(message.type, message.value);
			}
			// No reply message is sent.
			return null;
		}
	}
}
