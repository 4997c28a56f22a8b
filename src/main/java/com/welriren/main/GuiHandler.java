/*
 * Server and client requests both look up the tile at x, y, z and share one dispatch. Id 0 asks
 * the tile itself, and ids 1 to 6 ask the filter on side id - 1.
 */
package com.welriren.main;

import com.welriren.inventory.AbstractFilter;
import com.welriren.inventory.IFilterUser;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Id 0 asks the tile itself; ids 1 to 6 ask the filter on side id - 1.
 */
public class GuiHandler implements IGuiHandler {

	/**
	 * Interface for tiles that supply their own container or screen under id 0.
	 */
	public interface IGuiTile {
		Object getGuiElement(EntityPlayer player, int id, boolean server);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return getGuiElement(id, player, world.func_147438_o(x, y, z), true);
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return getGuiElement(id, player, world.func_147438_o(x, y, z), false);
	}

	private Object getGuiElement(int id, EntityPlayer player, TileEntity tile, boolean server) {
		if(id == 0 && tile instanceof IGuiTile) {
			return ((IGuiTile) tile).getGuiElement(player, id, server);
		}
		// For example, id 4 asks for the filter on side 3. Any other id, or a tile of the wrong
		// kind, gives null and nothing opens.
		if(id >= 1 && id <= 6 && tile instanceof IFilterUser) {
			AbstractFilter filter = ((IFilterUser) tile).getFilter(id - 1);
			// A side with no filter gives null.
			return filter == null ? null : filter.getGuiElement(player, id - 1, server);
		}
		return null;
	}
}
