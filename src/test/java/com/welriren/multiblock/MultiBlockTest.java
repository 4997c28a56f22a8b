/*
 * Exercises the multi-block machine: a wrench on an empty core captures the constructs touching
 * it, a finished 3x3x3 casing shell connects the core and ties each casing to it in both worlds,
 * and casing faces show icons, take filters, pass items to the core's port and report redstone. A
 * broken core drops the machine as one item whose NBT a placement restores and a disassembly table
 * splits back into blocks. machine() must come before shell(), whose casings close around the core
 * it places.
 */
package com.welriren.multiblock;

import static org.junit.Assert.*;

import static com.welriren.main.TestCore.*;
import static host.Host.*;

import com.welriren.ModTest;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.junit.Test;

public class MultiBlockTest extends ModTest {

	/**
	 * Fills the 3x3 square at height y; ring leaves the centre free for the core.
	 */
	static void layer(int y, boolean ring) {
		for(int i = -1; i < 2; i++)
			for(int k = -1; k < 2; k++)
				if(!ring || i != 0 || k != 0)
					place(multiBlockCasing, i, y, k);
	}

	static void shell() {
		layer(2, true);
		// The ring alone does not connect the core; only the top layer finishes the shell.
		assertFalse(core(server).connected);
		layer(3, false);
	}

	static MultiBlockCoreTileEntity core(World w) {
		return (MultiBlockCoreTileEntity) w.func_147438_o(0, 2, 0);
	}

	static String state(World w) {
		MultiBlockCoreTileEntity c = core(w);
		// For the machine() layout this reads "1 2 1 1 0 2": a 1x2x1 machine, the grade-1 crusher
		// at part [0][0][0], the grade-0 container stacked at [0][1][0], and the grade-2 interface
		// as the side-4 port.
		return c.xSize + " " + c.ySize + " " + c.zSize + " " + c.parts[0][0][0].grade + " " + c.parts[0][1][0].grade + " " + c.getInterfaceConnection(4).grade;
	}

	/** Core at 0,2,0 on the bottom casing layer; crusher east, container on it, interface west; captured. */
	static void machine() {
		for(int i = -4; i < 5; i++)
			for(int k = -4; k < 5; k++)
				server.func_147449_b(i, 0, k, Blocks.field_150348_b);
		layer(1, false);
		place(multiBlockCore, 0, 2, 0);
		place(constructCrusher[1], 1, 2, 0);
		place(constructContainer[0], 1, 3, 0);
		place(constructInterface[2], -1, 2, 0);
		// Wrenching the core's top face captures the three constructs, which then leave the world.
		assertTrue(wrench(0, 2, 0, 1));
	}

	static String icon(int x, int y, int z, int s) {
		return multiBlockCasing.func_149673_e(client, x, y, z, s).func_94215_i().substring(14);
	}

	static void click(ItemStack s, int x, int y, int z) {
		hold(s);
		// The func_70095_a flag is set only for this one click; chat relies on such a click adding
		// a report line.
		serverPlayer.func_70095_a(true);
		rightClick(serverPlayer, x, y, z, 1);
		serverPlayer.func_70095_a(false);
	}

	static String chat(int x, int y, int z) {
		click(null, x, y, z);
		List<?> c = serverPlayer.chat;
		return c.get(c.size() - 1).toString();
	}

	static ItemStack drop(int back) {
		List<?> l = server.field_72996_f;
		return ((EntityItem) l.get(l.size() - back)).func_92059_d();
	}

	static void tied(boolean on) {
		for(int i = -1; i < 2; i++)
			for(int j = 1; j < 4; j++)
				for(int k = -1; k < 2; k++)
					for(World w : new World[] { server, client })
						if((i != 0 || j != 2 || k != 0) && w.func_147438_o(i, j, k) instanceof MultiBlockCasingTileEntity)
							assertEquals(on ? core(w) : null, ((MultiBlockCasingTileEntity) w.func_147438_o(i, j, k)).getCoreTie());
	}

	@Test
	public void lastCasingConnectsAndBreakingOneUntiesAll() {
		machine();
		shell();
		assertTrue(core(server).connected && core(client).connected);
		tied(true);
		// A second core with casings at x 2 and 3, next to the first shell, stays unconnected and
		// leaves the first machine's ties alone.
		for(int j = 1; j < 4; j++)
			for(int i = 2; i < 4; i++)
				for(int k = -1; k < 2; k++)
					place(i == 2 && j == 2 && k == 0 ? multiBlockCore : multiBlockCasing, i, j, k);
		assertFalse(((MultiBlockCoreTileEntity) server(2, 2, 0)).connected);
		tied(true);
		// Breaking one casing disconnects the core in both worlds and unties every casing left;
		// putting it back ties them again.
		breakBlock(server, 1, 2, 0);
		assertFalse(core(server).connected || core(client).connected);
		tied(false);
		place(multiBlockCasing, 1, 2, 0);
		tied(true);
	}

	@Test
	public void casingFacesShowIconsAndRedstoneReachesTheCoreSide() {
		machine();
		// Before the shell, face 5 at 1,1,0 shows a pane; afterwards it reads null, while face 4
		// at -1,1,0 still shows the pane.
		assertEquals("construct_pane", icon(1, 1, 0, 5));
		shell();
		assertEquals("null", icon(1, 1, 0, 5));
		assertEquals("construct_pane", icon(-1, 1, 0, 4));
		assertEquals("null", icon(1, 2, 0, 5));
		assertEquals("null", icon(-1, 2, 0, 5));
		hold(new ItemStack(filter));
		rightClick(serverPlayer, -1, 2, 0, 4);
		assertEquals("filter", icon(-1, 2, 0, 4));
		place(Blocks.field_150451_bX, 0, 4, 0);
		// a placed block tells its neighbours of the air it replaced; power reaches them as dust does, naming itself
		server.func_147459_d(0, 4, 0, Blocks.field_150451_bX);
		assertTrue(chat(0, 3, 0).endsWith("powered: UP"));
		// a torch standing on the casing instead powers every side but the block below it
		Block torch = new Block(Material.field_151585_k) {
			public boolean func_149744_f() {
				return true;
			}

			public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
				return side == 1 ? 0 : 15;
			}
		};
		server.func_147449_b(0, 4, 0, torch);
		server.func_147459_d(0, 4, 0, torch);
		assertTrue(chat(0, 3, 0).endsWith("powered: none"));
	}

	@Test
	public void wrenchCapturesTheMachineTouchingAnEmptyCore() {
		machine();
		for(int[] p : new int[][] { { 1, 2, 0 }, { 1, 3, 0 }, { -1, 2, 0 } })
			assertSame(Blocks.field_150350_a, server.func_147439_a(p[0], p[1], p[2]));
		assertTrue(server.field_72996_f.isEmpty());
		assertEquals("1 2 1 1 0 2", state(server));
		assertEquals(state(server), state(client));
		// The core is no longer empty, so wrenching it fails and the new crusher keeps its tile.
		place(constructCrusher[0], 1, 2, 0);
		assertFalse(wrench(0, 2, 0, 1));
		assertNotNull(server(1, 2, 0));
	}

	@Test
	public void rightClickTogglesDetailAndShiftRightClickReports() {
		machine();
		hold(null);
		rightClick(serverPlayer, 0, 2, 0, 1);
		assertTrue(core(client).renderDetail);
		// Plain right-clicks toggle detail rendering on the client; with no shell the report says
		// not connected and names the single port, west, where the interface stood.
		rightClick(serverPlayer, 0, 2, 0, 1);
		assertFalse(core(client).renderDetail);
		assertEquals("Not connected, size 1x2x1, parts 2, ports: WEST(grade 2), powered: none", chat(0, 2, 0));
	}

	@Test
	public void casingFaceTakesFilterAndPassesItemsToThePort() {
		machine();
		shell();
		MultiBlockCasingTileEntity c = server(-1, 2, 0);
		hold(new ItemStack(filter));
		// This casing stands where the interface was; with the filter on, an empty hand opens its
		// screen, and face 4 lists no slots.
		rightClick(serverPlayer, -1, 2, 0, 4);
		assertNull(serverPlayer.func_70694_bm());
		rightClick(serverPlayer, -1, 2, 0, 4);
		assertNotNull(serverPlayer.field_71070_bA);
		assertEquals(0, c.func_94128_d(4).length);
		redrawn(0, 0, 0);
		wrench(-1, 2, 0, 4);
		assertTrue(redrawn(-1, 2, 0));
		// Face 4 is now 0, yet with the filter on it still refuses cobble.
		assertEquals(0, ((MultiBlockCasingTileEntity) client.func_147438_o(-1, 2, 0)).flagIO[4]);
		ItemStack cobble = new ItemStack(Blocks.field_150347_e, 5);
		assertFalse(c.func_102007_a(256, cobble, 4));
		// From the west and facing the casing, a left click takes the filter off face 4 and drops
		// it as an item.
		serverPlayer.func_70107_b(-3.5, 0.88, 0.5);
		serverPlayer.field_70177_z = -90;
		leftClick(serverPlayer, -1, 2, 0);
		assertNull(c.getFilter(4));
		assertSame(filter, drop(1).func_77973_b());
		// Without the filter, face 4 offers nine slots from 256 and face 5 none; cobble may go
		// into 256 but not into slot 0, and nothing comes out.
		assertEquals(9, c.func_94128_d(4).length);
		assertEquals(256, c.func_94128_d(4)[0]);
		assertEquals(0, c.func_94128_d(5).length);
		assertTrue(c.func_102007_a(256, cobble, 4) && !c.func_102007_a(0, cobble, 4) && !c.func_102008_b(256, cobble, 4));
		c.func_70299_a(256, cobble);
		// Slot 256 is the side-4 port's slot 0.
		assertEquals(5, core(server).getInterfaceConnection(4).func_70301_a(0).field_77994_a);
		// A second click turns the face to output: 2 of 5 come out through slot 256, leaving 3; a
		// third click closes it at -1.
		wrench(-1, 2, 0, 4);
		assertTrue(c.func_102008_b(256, cobble, 4) && !c.func_102007_a(256, cobble, 4));
		assertEquals(2, c.func_70298_a(256, 2).field_77994_a);
		assertEquals(3, c.func_70301_a(256).field_77994_a);
		wrench(-1, 2, 0, 4);
		assertEquals(-1, c.flagIO[4]);
	}

	@Test
	public void brokenCoreDropsTheMachineAndPlacingItRestoresIt() {
		machine();
		core(server).getInterfaceConnection(4).func_70299_a(3, new ItemStack(Blocks.field_150347_e, 7));
		breakBlock(server, 0, 2, 0);
		// Only the server spawns the drop; its NBT lists two captured parts and one interface.
		assertEquals(1, server.field_72996_f.size());
		assertTrue(client.field_72996_f.isEmpty());
		ItemStack s = drop(1);
		NBTTagCompound t = s.func_77978_p();
		assertEquals(2, t.func_150295_c("blockList", 10).func_74745_c());
		assertEquals(1, t.func_150295_c("interface", 10).func_74745_c());
		// Used on the casing below the old spot, the item rebuilds the machine and its interface
		// contents in both worlds.
		click(s, 0, 1, 0);
		for(World w : new World[] { server, client }) {
			assertEquals("1 2 1 1 0 2", state(w));
			assertEquals(7, core(w).getInterfaceConnection(4).func_70301_a(3).field_77994_a);
		}
	}

	@Test
	public void disassemblyTableTakesOneGivesBackAndDisassembles() {
		machine();
		breakBlock(server, 0, 2, 0);
		assertEquals(1, server.field_72996_f.size());
		assertTrue(client.field_72996_f.isEmpty());
		ItemStack s = drop(1);
		s.field_77994_a = 3;
		place(disassemblyTable, 3, 1, 0);
		DisassemblyTableTileEntity t = server(3, 1, 0);
		hold(s);
		// The table takes exactly one of the three held, and the client sees it.
		assertTrue(rightClick(serverPlayer, 3, 1, 0, 1));
		assertEquals(2, s.field_77994_a);
		assertEquals(1, t.func_70301_a(0).field_77994_a);
		assertNotNull(((DisassemblyTableTileEntity) client(3, 1, 0)).func_70301_a(0));
		// A second right-click returns it as a dropped item with the same NBT.
		assertTrue(rightClick(serverPlayer, 3, 1, 0, 1));
		assertNull(t.func_70301_a(0));
		assertEquals(s.func_77978_p(), drop(1).func_77978_p());
		rightClick(serverPlayer, 3, 1, 0, 1);
		int n = server.field_72996_f.size();
		// With an item inside, the wrench empties the table and drops the parts in the order
		// crusher, container, interface.
		assertTrue(wrench(3, 1, 0, 1));
		assertNull(t.func_70301_a(0));
		assertEquals(n + 3, server.field_72996_f.size());
		Block[] want = { constructCrusher[1], constructContainer[0], constructInterface[2] };
		for(int i = 0; i < 3; i++)
			assertSame(want[i], Block.func_149634_a(drop(3 - i).func_77973_b()));
		hold(s);
		rightClick(serverPlayer, 3, 1, 0, 1);
		breakBlock(server, 3, 1, 0);
		assertEquals(s.func_77978_p(), drop(1).func_77978_p());
	}
}
