/*
 * Exercises single constructs, pipes and base frames in a hosted server and client world: grades
 * and registry lookups, placement facing, neighbour flags, the wrench's face I/O cycle with its
 * client highlight and saving, pipe channels and links, and item pushes between containers through
 * faces and pipes. Helpers act on constructs at x,0,0, and meta() asserts both worlds agree, so
 * each facing or channel check is also a sync check.
 */
package com.welriren.multiblock.construct;

import static org.junit.Assert.*;
import static com.welriren.main.TestCore.*;

import com.welriren.ModTest;
import com.welriren.multiblock.BlockPipeTileEntity;
import com.welriren.multiblock.construct.tileentity.*;
import com.welriren.register.ConstructPartRegistry;
import host.Host;
import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import org.junit.Test;

public class ConstructTest extends ModTest {
	static final Item C = Item.func_150898_a(Blocks.field_150347_e);

	static int meta(int x, int y, int z) {
		assertEquals(Host.server.func_72805_g(x, y, z), Host.client.func_72805_g(x, y, z));
		return Host.server.func_72805_g(x, y, z);
	}

	static void put(int x, Item i, int n, int d) {
		((ConstructInventoryBaseTileEntity) server(x, 0, 0)).func_70299_a(0, new ItemStack(i, n, d));
	}

	static int n(TileEntity t) {
		ItemStack s = ((ConstructInventoryBaseTileEntity) t).items[0];
		return s == null ? 0 : s.field_77994_a;
	}

	// a pulse at x,0,0; what it holds after
	static int pulse(int x) {
		((ConstructBaseTileEntity) server(x, 0, 0)).receiveSignal();
		return n(server(x, 0, 0));
	}

	static List<String> tips(Block b) {
		List<String> l = new ArrayList<String>();
		ItemStack s = new ItemStack(b);
		// GuiScreen.shiftKeyDown, set by the tests, decides between the short and the extended
		// lines.
		s.func_77973_b().func_77624_a(s, Host.serverPlayer, l, false);
		return l;
	}

	static boolean[] link(int x, int y, boolean c) {
		return ((BlockPipeTileEntity) (c ? client(x, y, 0) : server(x, y, 0))).connection;
	}

	@Test
	public void everyKindAndGradeGetsItsTileWithGradeAndFramesTheirs() {
		Block[][] k = {constructContainer, constructCrusher, constructFurnace, constructVirtualGrower, constructEnergyProvider, constructInterface, constructDispatcher, constructClockPulser, constructRepeater, constructEventCatcher};
		for(int i = 0; i < 10; i++) {
			for(int g = 0; g < 5; g++) {
				// Kinds sit 3 apart on x and grades 3 apart on z, so no two blocks touch.
				place(k[i][g], 3 * i, 0, 3 * g);
				assertEquals(g, ((ConstructBaseTileEntity) server(3 * i, 0, 3 * g)).grade);
				assertEquals(g, ((ConstructBaseTileEntity) client(3 * i, 0, 3 * g)).grade);
				assertSame(k[i][g], ConstructPartRegistry.getBlockFromNBTName(ConstructPartRegistry.getNBTName(k[i][g]), g));
				place(baseFrame, g, 40, 0, 3 * g);
				assertEquals(g, meta(40, 0, 3 * g));
				// Grades above 2 check the shift tooltip and the others the plain one; no line may
				// be an untranslated key.
				GuiScreen.shiftKeyDown = g > 2;
				for(String s : tips(k[i][g])) {
					assertFalse(s, s.startsWith("tile."));
				}
			}
		}
		GuiScreen.shiftKeyDown = false;
	}

	@Test
	public void crusherFacesThePlacerSixWaysFurnaceFourByYaw() {
		int[] f = {2, 5, 3, 4};
		for(int r = 0; r < 4; r++) {
			Host.serverPlayer.field_70177_z = 90 * r;
			place(constructCrusher[0], 9, 0, 3 * r);
			place(constructFurnace[0], 12, 0, 3 * r);
			// Yaw 90*r gives metas 2, 5, 3, 4 for both blocks; yaw 90, for one, gives 5.
			assertEquals(f[r], meta(9, 0, 3 * r));
			assertEquals(f[r], meta(12, 0, 3 * r));
		}
		place(constructCrusher[0], 0, -1, 0);
		place(constructCrusher[0], 0, 2, 0);
		// At y -1 and y 2 the crusher takes metas 1 and 0 as well.
		assertEquals(1, meta(0, -1, 0));
		assertEquals(0, meta(0, 2, 0));
	}

	@Test
	public void neighbourFlagsMarkConstructsAndFrames() {
		place(baseFrame, 1, 1, 0, 0);
		place(constructCrusher[0], 0, 0, 0);
		place(constructContainer[0], 0, 0, 1);
		place(pipe, -1, 0, 0);
		// Only the container at +z, index 3, and the frame at +x, index 5, count; the pipe at -x
		// does not.
		boolean[] e = {false, false, false, true, false, true};
		assertArrayEquals(e, ((ConstructBaseTileEntity) server(0, 0, 0)).isNeighberBaseBlock);
		assertArrayEquals(e, ((ConstructBaseTileEntity) client(0, 0, 0)).isNeighberBaseBlock);
		// The container sees the crusher on its index-2 face, and breaking the frame clears index
		// 5 on the client too.
		assertTrue(((ConstructBaseTileEntity) client(0, 0, 1)).isNeighberBaseBlock[2]);
		Host.breakBlock(Host.server, 1, 0, 0);
		assertFalse(((ConstructBaseTileEntity) client(0, 0, 0)).isNeighberBaseBlock[5]);
	}

	@Test
	public void wrenchTurnsFaceIOHighlightsItOnTheClientAndSaveKeepsIt() {
		place(constructContainer[2], 0, 0, 0);
		put(0, C, 5, 0);
		ConstructBaseTileEntity s = server(0, 0, 0), c = client(0, 0, 0);
		// Starting from -1, each wrench on face 3 steps the flag 0, 1, -1, 0 in both worlds and
		// restarts a 60-tick client highlight of that face.
		for(int f : new int[] {0, 1, -1, 0}) {
			assertTrue(wrench(0, 0, 0, 3));
			assertEquals(f, s.flagIO[3]);
			assertEquals(f, c.flagIO[3]);
			assertEquals(3, c.renderSide);
			assertEquals(60, c.restRenderTicks);
		}
		// Face 2 was never wrenched and keeps -1; the highlight counts down by one per tick.
		assertEquals(-1, c.flagIO[2]);
		Host.tick(10);
		assertEquals(50, c.restRenderTicks);
		NBTTagCompound t = new NBTTagCompound();
		s.func_145841_b(t);
		// Rebuilt from its tag, the tile keeps grade 2, every flag and the 5 items.
		ConstructBaseTileEntity l = (ConstructBaseTileEntity) TileEntity.func_145827_c(t);
		assertEquals(2, l.grade);
		assertArrayEquals(s.flagIO, l.flagIO);
		assertEquals(5, n(l));
	}

	@Test
	public void tooltipLinesWithShiftAndRarityByGrade() {
		assertEquals(Arrays.asList("Crushes the container in front. Hold Shift for more."), tips(constructCrusher[1]));
		GuiScreen.shiftKeyDown = true;
		List<String> l = tips(constructCrusher[0]);
		GuiScreen.shiftKeyDown = false;
		assertEquals(4, l.size());
		assertEquals("Faces the player who places it.", l.get(0));
		EnumRarity[] r = {EnumRarity.common, EnumRarity.uncommon, EnumRarity.rare, EnumRarity.epic, EnumRarity.epic};
		for(int g = 0; g < 5; g++) {
			ItemStack s = new ItemStack(constructFurnace[g]);
			assertEquals(r[g], s.func_77973_b().func_77613_e(s));
		}
	}

	@Test
	public void pipesTakeChannelRejoinOnWrenchFollowNeighboursInBoxesAndUnlink() {
		place(pipe, 0, 0, 0);
		// After one click on the first pipe's top face, the pipe placed above gets meta 1 and
		// links to it, while the one at +x gets meta 0 and links to neither side.
		assertTrue(wrench(0, 0, 0, 1));
		place(pipe, 0, 1, 0);
		place(pipe, 1, 0, 0);
		Host.tick(1);
		assertEquals(1, meta(0, 1, 0));
		assertEquals(0, meta(1, 0, 0));
		for(boolean c : new boolean[] {false, true}) {
			assertTrue(link(0, 0, c)[1] && link(0, 1, c)[0]);
			assertFalse(link(0, 0, c)[5] || link(1, 0, c)[4]);
		}
		// After one click on the +x pipe and a container placed at +z, the first pipe links up, +z
		// and +x in both worlds.
		wrench(1, 0, 0, 1);
		place(constructContainer[0], 0, 0, 1);
		assertTrue(link(1, 0, false)[4]);
		for(boolean c : new boolean[] {false, true}) {
			assertArrayEquals(new boolean[] {false, true, false, true, false, true}, link(0, 0, c));
		}
		List<AxisAlignedBB> b = new ArrayList<AxisAlignedBB>();
		// Linked on three faces, the pipe reports four boxes inside the query box.
		pipe.func_149743_a(Host.server, 0, 0, 0, AxisAlignedBB.func_72330_a(-1, -1, -1, 2, 2, 2), b, null);
		assertEquals(4, b.size());
		assertEquals(1, b.get(1).field_72337_e, 0);
		// Three more clicks make four in all: meta returns to 0 and the link drops.
		for(int i = 0; i < 3; i++) {
			wrench(1, 0, 0, 1);
		}
		assertEquals(0, meta(1, 0, 0));
		assertFalse(link(0, 0, true)[5]);
		Host.breakBlock(Host.server, 0, 1, 0);
		assertFalse(link(0, 0, false)[1]);
		assertFalse(link(0, 0, true)[1]);
	}

	@Test
	public void containerPushesAlongPipesOfOneChannelUntilTheLineBreaks() {
		place(constructContainer[1], 0, 0, 0);
		place(constructContainer[0], 4, 0, 0);
		wrench(0, 0, 0, 5);
		wrench(0, 0, 0, 5);
		wrench(4, 0, 0, 4);
		// each pipe is placed next to an older one; the last one joins the container
		for(int x = 3; x > 0; x--) {
			place(pipe, x, 0, 0);
		}
		put(0, C, 10, 0);
		ConstructInventoryBaseTileEntity a = server(0, 0, 0), ac = client(0, 0, 0);
		// The container's face-5 connection resolves through the pipes to the destination tile in
		// both worlds, arriving at its face 4.
		assertTrue(link(2, 0, true)[4]);
		assertSame(server(4, 0, 0), a.connection[5].getTile());
		assertSame(client(4, 0, 0), ac.connection[5].getTile());
		assertEquals(4, a.connection[5].side);
		// Each pulse moves 4, so 10 becomes 6, and the client copy of the destination shows 4.
		assertEquals(6, pulse(0));
		assertEquals(4, n(client(4, 0, 0)));
		// One click on the middle pipe changes its channel and the next pulse moves nothing; three
		// more return it and 4 move again, 6 to 2.
		wrench(2, 0, 0, 1);
		assertEquals(6, pulse(0));
		for(int i = 0; i < 3; i++) {
			wrench(2, 0, 0, 1);
		}
		assertEquals(2, pulse(0));
		// Breaking a pipe clears the connection in both worlds, and pulses then move nothing.
		Host.breakBlock(Host.server, 1, 0, 0);
		assertNull(a.connection[5]);
		assertNull(ac.connection[5]);
		assertEquals(2, pulse(0));
	}

	@Test
	public void transferTakesOnlyInFacesMergesUpToLimitsAndMovesNothingWhenFull() {
		place(constructContainer[4], 0, 0, 0);
		place(constructContainer[0], 1, 0, 0);
		wrench(0, 0, 0, 5);
		wrench(0, 0, 0, 5);
		Item w = Item.func_150898_a(Blocks.field_150325_L), h = Items.field_151012_L;
		put(0, C, 10, 0);
		put(1, C, 60, 0);
		// The destination face is still -1, so nothing moves; once it is 0 it takes 4 of the 10
		// and stops at 64, after which a pulse moves nothing.
		assertEquals(10, pulse(0));
		wrench(1, 0, 0, 4);
		assertEquals(6, pulse(0));
		assertEquals(64, n(server(1, 0, 0)));
		assertEquals(6, pulse(0));
		// Stacks that differ in damage, or a second Items.field_151012_L, do not merge, so nothing
		// leaves the source.
		put(1, w, 1, 1);
		put(0, w, 5, 2);
		assertEquals(5, pulse(0));
		put(1, h, 1, 0);
		put(0, h, 1, 0);
		assertEquals(1, pulse(0));
		// Breaking the source drops its contents; the server's entity at index 1 carries h.
		Host.breakBlock(Host.server, 0, 0, 0);
		assertSame(h, ((EntityItem) Host.server.field_72996_f.get(1)).func_92059_d().func_77973_b());
	}
}
