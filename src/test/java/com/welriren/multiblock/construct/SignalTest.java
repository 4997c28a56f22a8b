/*
 * Checks signal blocks that make construct containers push items: a clock pulser whose interval is
 * set on a slider screen, repeaters, an event catcher fed by RS, and containers of higher grade.
 * chain builds each sender and its empty receiver, and count reads the receiver's stack. A slider
 * change reaches the server tile only when the client player closes the screen.
 */
package com.welriren.multiblock.construct;

import static org.junit.Assert.*;

import com.welriren.ModTest;
import com.welriren.client.gui.GuiSliderInput;
import com.welriren.client.particle.ParticleBezierDots;
import com.welriren.main.TestCore;
import com.welriren.multiblock.construct.tileentity.ConstructClockPulserTileEntity;
import com.welriren.multiblock.construct.tileentity.ConstructContainerTileEntity;
import com.welriren.server.gui.SliderInputContainer;

import host.Host;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class SignalTest extends ModTest {

	static final Block RS = Blocks.field_150451_bX;

	static void out(int x, int z, int side) {
		wrench(x, 1, z, side);
		wrench(x, 1, z, side);
	}

	/** Container at x with n items, out east (or west when west), and an empty one after it with its face in. */
	static void chain(Block a, int x, int n, boolean west) {
		int d = west ? -1 : 1;
		place(a, x, 1, 0);
		place(TestCore.constructContainer[0], x + d, 1, 0);
		out(x, 0, west ? 4 : 5);
		wrench(x + d, 1, 0, west ? 5 : 4);
		((ConstructContainerTileEntity) server(x, 1, 0)).func_70299_a(0, new ItemStack(Blocks.field_150348_b, n));
	}

	static int count(int x) {
		ItemStack s = ((ConstructContainerTileEntity) server(x, 1, 0)).func_70301_a(0);
		return s == null ? 0 : s.field_77994_a;
	}

	static GuiSliderInput open() {
		// Empties the hand so no held item can take the click first in Host.rightClick.
		hold(null);
		Host.rightClick(Host.serverPlayer, 0, 1, 0, 1);
		return (GuiSliderInput) Minecraft.func_71410_x().field_71462_r;
	}

	static int interval() {
		return ((ConstructClockPulserTileEntity) server(0, 1, 0)).interval;
	}

	@Test
	public void sliderScreenStartsAtTileValueAndSendsItOnClose() {
		place(TestCore.constructClockPulser[0], 0, 1, 0);
		GuiSliderInput gui = open();
		assertTrue(Host.serverPlayer.field_71070_bA instanceof SliderInputContainer);
		assertEquals(20, gui.slider.getValue());
		// A click at x 95 lowers the value by one and at x 218 raises it: 20 - 1 - 1 + 1 = 19.
		gui.hostClick(95, 120);
		gui.hostClick(95, 120);
		gui.hostClick(218, 120);
		assertEquals(19, gui.slider.getValue());
		assertEquals(20, interval());
		Host.clientPlayer.func_71053_j();
		assertEquals(19, interval());
		assertNull(Host.serverPlayer.field_71070_bA);
		assertEquals(19, open().slider.getValue());
	}

	@Test
	public void sliderStopsAtMinimumAndMaximum() {
		place(TestCore.constructClockPulser[0], 0, 1, 0);
		GuiSliderInput gui = open();
		// Dragged to the minimum 1, a lowering click stays at 1; at the other end the value stops
		// at 200.
		gui.hostDrag(150, 120, 0, 120);
		gui.hostClick(95, 120);
		assertEquals(1, gui.slider.getValue());
		gui.hostDrag(150, 120, 319, 120);
		gui.hostClick(218, 120);
		assertEquals(200, gui.slider.getValue());
		Host.clientPlayer.func_71053_j();
		assertEquals(200, interval());
	}

	@Test
	public void clockPulserThroughPipePushesEveryInterval() {
		place(TestCore.constructClockPulser[0], 0, 1, 0);
		place(TestCore.pipe, 1, 1, 0);
		place(TestCore.pipe, 2, 1, 0);
		chain(TestCore.constructContainer[0], 3, 10, false);
		out(0, 0, 5);
		GuiSliderInput gui = open();
		// From the minimum 1, nine raising clicks make 10.
		gui.hostDrag(150, 120, 0, 120);
		for(int i = 0; i < 9; i++) {
			gui.hostClick(218, 120);
		}
		Host.clientPlayer.func_71053_j();
		assertEquals(10, interval());
		List<Long> at = new ArrayList<Long>();
		// Each change of the receiver's count must be a rise of one; its world time is kept.
		for(int i = 0, n = 0; i < 45; i++) {
			Host.tick(1);
			if(count(4) != n) {
				assertEquals(++n, count(4));
				at.add(Host.server.func_82737_E());
			}
		}
		// Exactly four pushes, each 10 ticks after the last.
		assertEquals(4, at.size());
		for(int i = 1; i < 4; i++) {
			assertEquals(10, at.get(i) - at.get(i - 1));
		}
		boolean dots = false;
		for(Object fx : Minecraft.func_71410_x().field_71452_i.effects) {
			dots |= fx instanceof ParticleBezierDots;
		}
		assertTrue(dots);
		// With the sender broken, 40 ticks add nothing.
		Host.breakBlock(Host.server, 3, 1, 0);
		Host.tick(40);
		assertEquals(4, count(4));
	}

	@Test
	public void repeaterPassesEachPulseOnceEvenInALoop() {
		place(TestCore.constructClockPulser[0], 0, 1, 0);
		place(TestCore.constructRepeater[0], 1, 1, 0);
		place(TestCore.constructRepeater[0], 1, 1, 1);
		chain(TestCore.constructContainer[0], 2, 10, false);
		out(0, 0, 5);
		out(1, 0, 5);
		out(1, 0, 3);
		// The second repeater outputs back to the first, closing a loop; at the starting interval
		// of 20, 40 ticks pass two pulses, and a count of 2 shows none was sent twice.
		out(1, 1, 2);
		Host.tick(40);
		assertEquals(2, count(3));
	}

	@Test
	public void eventCatcherPulsesOnRisingEdgeOnly() {
		place(TestCore.constructEventCatcher[0], 0, 1, 0);
		chain(TestCore.constructContainer[0], 1, 10, false);
		out(0, 0, 5);
		place(RS, 0, 2, 0);
		assertEquals(1, count(2));
		assertTrue(Minecraft.func_71410_x().field_71452_i.effects.get(0) instanceof ParticleBezierDots);
		place(RS, -1, 1, 0);
		Host.tick(5);
		// The side RS still powers the catcher, so removing the top one pushes nothing.
		Host.breakBlock(Host.server, 0, 2, 0);
		assertEquals(1, count(2));
		Host.breakBlock(Host.server, -1, 1, 0);
		// With both gone, placing RS again is a new rising edge.
		place(RS, 0, 2, 0);
		assertEquals(2, count(2));
	}

	@Test
	public void inventoryPushesMoreAtHigherGradeOncePerPulse() {
		place(TestCore.constructClockPulser[0], 0, 1, 0);
		chain(TestCore.constructContainer[0], 1, 64, false);
		chain(TestCore.constructContainer[2], -1, 64, true);
		out(0, 0, 5);
		out(0, 0, 4);
		// The upward output also reaches the index-0 container through the pipes, yet it moves
		// only 1 in 20 ticks while the index-2 one moves 16.
		out(0, 0, 1);
		place(TestCore.pipe, 0, 2, 0);
		place(TestCore.pipe, 1, 2, 0);
		Host.tick(20);
		assertEquals(1, count(2));
		assertEquals(16, count(-2));
	}
}
