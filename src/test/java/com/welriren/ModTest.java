package com.welriren;

import buildcraft.api.tools.IToolWrench;

import host.Host;
import host.Launcher;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Loads the mod through the launcher once and gives every test fresh worlds and players.
 */
public abstract class ModTest {

	/** Another mod's wrench, as a player would hold it. */
	public static final Item WRENCH = new Wrench();

	static class Wrench extends Item implements IToolWrench {
	}

	@BeforeClass
	public static void loadMod() throws Exception {
		Launcher.load("com.welriren.main.TestCore");
	}

	@Before
	public void freshWorld() {
		Host.reset();
	}

	/** Puts the stack in the server player's hand. */
	protected static void hold(ItemStack stack) {
		Host.serverPlayer.field_71071_by.field_70462_a[Host.serverPlayer.field_71071_by.field_70461_c] = stack;
	}

	/** The server player places the block (metadata from the stack) by clicking the top of the block below while sneaking. */
	protected static void place(Block block, int meta, int x, int y, int z) {
		hold(new ItemStack(block, 1, meta));
		Host.serverPlayer.func_70095_a(true);
		Host.rightClick(Host.serverPlayer, x, Host.server.func_147437_c(x, y - 1, z) ? y : y - 1, z, 1);
		Host.serverPlayer.func_70095_a(false);
	}

	protected static void place(Block block, int x, int y, int z) {
		place(block, 0, x, y, z);
	}

	/** The server player right-clicks the face with the wrench. */
	protected static boolean wrench(int x, int y, int z, int side) {
		hold(new ItemStack(WRENCH));
		return Host.rightClick(Host.serverPlayer, x, y, z, side);
	}

	/** Whether the client was asked to redraw the block since the last look; forgets what it was asked. */
	protected static boolean redrawn(int x, int y, int z) {
		boolean hit = false;
		for(int[] r : Host.client.redraws) {
			hit |= r[0] <= x && x <= r[3] && r[1] <= y && y <= r[4] && r[2] <= z && z <= r[5];
		}
		Host.client.redraws.clear();
		return hit;
	}

	@SuppressWarnings("unchecked")
	protected static <T extends TileEntity> T server(int x, int y, int z) {
		return (T) Host.server.func_147438_o(x, y, z);
	}

	@SuppressWarnings("unchecked")
	protected static <T extends TileEntity> T client(int x, int y, int z) {
		return (T) Host.client.func_147438_o(x, y, z);
	}
}
