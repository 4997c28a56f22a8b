/*
 * Contract for tiles that build packets by type, apply incoming typed commands and report their
 * position.
 */
package com.welriren.tileentity;

import com.welriren.network.SimpleTilePacket;
import com.welriren.utils.Position;

public interface ISimpleTilePacketUser {
	
	SimpleTilePacket getPacket(SimpleTilePacket.PacketType type);
	
	void processCommand(SimpleTilePacket.PacketType type, Object value);
	
	Position getPosition();
	
}
