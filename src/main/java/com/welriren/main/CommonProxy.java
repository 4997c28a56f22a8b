package com.welriren.main;

import com.welriren.network.SimpleTilePacket;

import net.minecraft.world.World;

/**
 * Server side: nothing to draw, packets go to the server.
 */
public class CommonProxy {

	public void registerRenderers() {
	}

	public void sendPacket(SimpleTilePacket packet) {
		TestCore.network.sendToServer(packet);
	}

	public void spawnParticle(World world, int id, Object[] args) {
	}
}
