// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.multiplayer;

import host.Host;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
	public void func_78756_a(int windowId, int button) {
		Container server = Host.serverPlayer.field_71070_bA;
		if(server != null && server.field_75152_c == windowId) {
			server.func_75140_a(Host.serverPlayer, button);
			server.func_75142_b();
		}
	}

	public ItemStack func_78753_a(int windowId, int slot, int button, int mode, EntityPlayer player) {
		// Replays the click on the host's server-side container directly instead of sending a
		// packet.
		ItemStack result = player.field_71070_bA.func_75144_a(slot, button, mode, player);
		Container server = Host.serverPlayer.field_71070_bA;
		if(server != null && server.field_75152_c == windowId) {
			server.func_75144_a(slot, button, mode, Host.serverPlayer);
			server.func_75142_b();
		}
		return result;
	}
}
