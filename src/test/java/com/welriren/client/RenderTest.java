/*
 * Draws blocks, tile entities and particles in the loaded worlds and checks what was recorded:
 * boxes in RenderBlocks.boxes, vertex counts and the x and u extents from a tessellator swapped in
 * by init, entities in the render manager's list and model parts in ModelRenderer.rendered. init
 * lays the floor the tests place blocks on and installs the recording tessellator; done puts the
 * original back. clear resets every record before each measurement.
 */
package com.welriren.client;

import static com.welriren.main.TestCore.*;
import static org.junit.Assert.*;

import com.welriren.ModTest;
import com.welriren.client.particle.*;
import com.welriren.multiblock.construct.tileentity.ConstructContainerTileEntity;
import com.welriren.utils.Bezier;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import host.Host;

import java.awt.Color;
import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.RenderBlocks.Box;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;

import org.junit.*;

public class RenderTest extends ModTest {
	/**
	 * Static lists shared by all tests; they are emptied before each measurement so counts cover
	 * one draw only.
	 */
	static List<Box> B = RenderBlocks.boxes;
	static List<?> R = RenderManager.field_78727_a.rendered;
	static List<EntityFX> fx;
	// extent of drawn x and u
	double x0, x1, u0, u1;
	List<Integer> drawn;
	static final Tessellator T = Tessellator.field_78398_a;

	@After
	public void done() {
		// Restores the original tessellator, so later tests do not keep drawing through this
		// test's recorder.
		Tessellator.field_78398_a = T;
	}

	@Before
	public void init() {
		R.clear();
		fx = Minecraft.func_71410_x().field_71452_i.effects;
		// Fills y 0 from x -7 to 7 and z -3 to 3, because place clicks the top of the block below
		// a y-1 position.
		for(int x = -7; x < 8; x++) for(int z = -3; z < 4; z++) Host.server.func_147449_b(x, 0, z, Blocks.field_150348_b);
		Tessellator.field_78398_a = new Tessellator() {
			// Each vertex widens the recorded x and u extents before being drawn as usual.
			public void func_78374_a(double x, double y, double z, double u, double v) {
				super.func_78374_a(x, y, z, u, v);
				x0 = Math.min(x0, x); x1 = Math.max(x1, x); u0 = Math.min(u0, u); u1 = Math.max(u1, u);
			}
		};
		// Read from the new tessellator, so this must follow the swap.
		drawn = Tessellator.field_78398_a.drawVertexCounts;
	}

	void clear() {
		B.clear(); drawn.clear(); ModelRenderer.rendered.clear();
		// Starting values of 99 and -99 let the first vertex set both ends of each extent.
		x0 = u0 = 99; x1 = u1 = -99;
	}

	boolean tessellated;

	List<Box> world(int x, int y, int z) {
		clear();
		// tessellated keeps the world renderer's result, which the first test expects to be true
		// for every block.
		tessellated = new RenderBlocks(Host.client).func_147805_b(Host.client.func_147439_a(x, y, z), x, y, z);
		return B;
	}

	void tile(int x, int y, int z) {
		clear();
		TileEntity t = client(x, y, z);
		// The renderer draws the client tile at the origin with partial tick 0.
		ClientRegistry.getRenderer(t.getClass()).func_147500_a(t, 0, 0, 0, 0);
	}

	static void put(int x, int y, int z, Item i) {
		((ConstructContainerTileEntity) server(x, y, z)).func_70299_a(0, new ItemStack(i, 5));
	}

	int items() {
		int n = 0;
		// Boxes with a negative face index are counted as item draws.
		for(Box b : B) n += b.face < 0 ? 1 : 0;
		return n;
	}

	@Test
	public void everyBlockDrawsInTheWorldAndInTheInventory() {
		Block[] bs = {multiBlockCasing, multiBlockCore, pipe, constructEnergyProvider[0], disassemblyTable, constructFurnace[0], baseFrame, constructContainer[0]};
		// Expected box counts, inventory and world, in the same order as bs.
		int[] inv = {7, 73, 79, 85, 79, 85, 73, 85}, wor = {1, 0, 13, 14, 13, 14, 12, 13};
		for(int i = 0; i < 8; i++) {
			clear();
			new RenderBlocks().func_147800_a(bs[i], 0, 1F);
			assertEquals(inv[i], B.size());
			if(i % 2 > 0) assertSame(bs[i].func_149691_a(4, 4), B.get(5).icons[4]);
			// x = 2i - 7 runs -7, -5 ... 7, one block per two columns along the floor's z = -3
			// row.
			place(bs[i], 2 * i - 7, 1, -3);
			assertEquals(wor[i], world(2 * i - 7, 1, -3).size());
			assertTrue(tessellated);
		}
		int x = -7;
		for(Block b : GameRegistry.blocks.values()) {
			place(b, x, 1, 3);
			world(x++, 1, 3);
			new RenderBlocks().func_147800_a(b, 0, 1F);
			// Every box must carry an icon; a negative face is checked against icon 0.
			for(Box box : B) assertNotNull(b.toString(), box.icons[Math.max(box.face, 0)]);
		}
	}

	@Test
	public void pipeDrawsCoreFrameAndAnArmPerConnection() {
		for(int x = -1; x < 2; x++) place(pipe, x, 1, 0);
		Host.tick(1);
		// The middle pipe, connected on both x sides, draws 15 boxes and the end pipe 14; boxes 13
		// and 14 are arms reaching x 0 and x 1.
		assertEquals(15, world(0, 1, 0).size());
		assertEquals(0.375, B.get(0).minX, 0);
		assertEquals(0.3125, B.get(1).minY, 0);
		assertEquals(0, B.get(13).minX, 0);
		assertEquals(1, B.get(14).maxX, 0);
		assertEquals(14, world(1, 1, 0).size());
	}

	@Test
	public void connectedFrameLeavesOutTheBarsOnTheSharedFace() {
		place(constructRepeater[0], 0, 1, 0);
		place(baseFrame, 1, 1, 0);
		assertEquals(10, world(0, 1, 0).size());
		// No box reaches the shared +x face: 0.9375 is 1 - 1/16.
		for(Box b : B) assertTrue(b.minX < 0.9375);
		assertEquals(12, world(1, 1, 0).size());
		place(constructCrusher[0], -1, 1, 0);
		assertEquals(6, world(0, 1, 0).size());
		assertEquals(10, world(-1, 1, 0).size());
		Host.breakBlock(Host.server, 1, 1, 0);
		assertEquals(10, world(0, 1, 0).size());
	}

	@Test
	public void coreDrawsShellModelAndEachPartWithDetailOn() {
		// i runs over a 3 by 3 by 3 cube around (0, 2, 0); i = 13 is that centre, where the core
		// stands, and at i = 9 the core is checked while the shell is still open.
		for(int i = 0; i < 27; i++) {
			if(i == 9) {
				place(multiBlockCore, 0, 2, 0);
				place(constructRepeater[0], 1, 2, 0);
				place(constructCrusher[0], 1, 2, 1);
				wrench(0, 2, 0, 1);
				tile(0, 2, 0);
				assertEquals(0.9333, x1 - x0, 1e-4);
				assertEquals(0.125, ModelRenderer.rendered.get(0)[3], 1e-6);
				assertEquals(0, items());
				hold(null);
				Host.rightClick(Host.serverPlayer, 0, 2, 0, 1);
				tile(0, 2, 0);
				assertEquals(2, items());
			}
			if(i != 13) place(multiBlockCasing, i % 3 - 1, i / 9 + 1, i / 3 % 3 - 1);
		}
		tile(0, 2, 0);
		// Once all 26 casings stand, the x extent grows from 0.9333 to 2.8.
		assertEquals(2.8, x1 - x0, 1e-6);
		assertEquals(0.375, ModelRenderer.rendered.get(0)[3], 1e-6);
		assertEquals(2, items());
	}

	@Test
	public void constructTileDrawsFaceHighlightContainerItemAndCactus() {
		place(constructContainer[0], 0, 1, 0);
		tile(0, 1, 0);
		assertTrue(drawn.isEmpty() && R.isEmpty());
		wrench(0, 1, 0, 2);
		tile(0, 1, 0);
		// After the wrench click on side 2 the tile draws two batches of 24 and 4 vertices.
		assertEquals(Arrays.asList(24, 4), drawn);
		put(0, 1, 0, Items.field_151045_i);
		Host.tick(60);
		tile(0, 1, 0);
		assertTrue(drawn.isEmpty());
		assertSame(Items.field_151045_i, ((EntityItem) R.get(0)).func_92059_d().func_77973_b());
		place(constructCrusher[0], 2, 1, 0);
		hold(new ItemStack(Blocks.field_150434_aF));
		Host.rightClick(Host.serverPlayer, 2, 1, 0, 1);
		tile(2, 1, 0);
		assertSame(Item.func_150898_a(Blocks.field_150434_aF), ((EntityItem) R.get(1)).func_92059_d().func_77973_b());
	}

	@Test
	public void bezierWithZeroTangentsIsTheStraightLine() {
		Bezier b = new Bezier(0, 0, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0);
		assertEquals(3, b.getLength(), 1e-9);
		// With zero tangents the curve is h00·start + h01·end; at t = 0.5 both weights are 0.5,
		// giving 1.5.
		assertArrayEquals(new double[] {1.5, 0, 0}, b.getPosition(0.5), 1e-9);
	}

	@Test
	public void bezierDotsReachTheEndAtTheLastTickAndDropDotsEvery8Ticks() {
		// Spawning in the server world adds nothing to the client's effects.
		spawnParticle(Host.server, 2, 0.0, 0.0, 0.0, 3.0, 0.0, 0.0, 5, 4, 0xFF0000);
		assertTrue(fx.isEmpty());
		spawnParticle(Host.client, 2, 0.0, 0.0, 0.0, 3.0, 0.0, 0.0, 5, 4, 0xFF0000);
		EntityFX p = fx.get(0);
		// No dot appears in the first 7 ticks; the 8th adds one of size 0.3 at the head's x.
		Host.tick(7);
		assertEquals(1, fx.size());
		Host.tick(1);
		EntityFX d = fx.get(1);
		assertEquals(ParticleBase.class, d.getClass());
		assertEquals(p.field_70165_t, d.field_70165_t, 0);
		assertEquals(0.3F, d.field_70544_f, 0);
		Host.tick(8);
		assertEquals(3, fx.size());
		clear();
		// Rendering all particles draws u from 0 to 0.3125.
		Minecraft.func_71410_x().field_71452_i.func_78874_a(null, 0F);
		assertEquals(0, u0, 1e-6);
		assertEquals(0.3125, u1, 1e-6);
		double last = 0;
		// Ticks until the head particle is removed, remembering its x one tick before.
		while(fx.contains(p)) {
			last = p.field_70165_t;
			Host.tick(1);
		}
		assertTrue(last < 2.999);
		assertEquals(3, p.field_70165_t, 1e-9);
	}

	@Test
	public void particlesShowEnergyGrowingAndPulses() {
		Block[] bs = {constructContainer[0], constructEnergyProvider[0], constructVirtualGrower[0], constructContainer[0]};
		for(int x = 0; x < 4; x++) place(bs[x], x, 1, 0);
		put(0, 1, 0, Items.field_151044_h);
		put(3, 1, 0, Items.field_151014_N);
		place(constructClockPulser[0], 0, 1, 2);
		place(pipe, 1, 1, 2);
		place(constructRepeater[0], 2, 1, 2);
		// Two wrench clicks on the pulser's +x face, which faces the pipe at x 1.
		wrench(0, 1, 2, 5);
		wrench(0, 1, 2, 5);
		Set<Object> kinds = new HashSet<Object>();
		for(int t = 0; t < 20; t++) {
			Host.tick(1);
			for(EntityFX f : fx) kinds.add(f.getClass());
		}
		assertTrue(kinds.toString(), kinds.containsAll(Arrays.asList(ParticleEnergyProvide.class, ParticleGrower.class, ParticleBezierDots.class)));
	}

	@Test
	public void glyphPulsesInBrightness() {
		float[] want = {0.7F, 1F, 0.4F};
		for(int i = 0; i < 3; i++) {
			// Brightness is read at ticks 0, 10 and 30: 0.7, then 1, then 0.4.
			int rgb = filtering[1].func_82790_a(null, 0);
			assertEquals(want[i], Color.RGBtoHSB(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, null)[2], 0.01);
			Host.tick(i == 0 ? 10 : 20);
		}
	}
}
