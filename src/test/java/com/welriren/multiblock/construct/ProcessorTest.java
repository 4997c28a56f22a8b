/*
 * Checks how a construct container picks its mode and connectDirection from neighbouring
 * processors, and how crusher, furnace, grower and energy provider change stacks and energy over
 * ticks. The helpers place blocks in the shared Host worlds and assert each value on both the
 * server and the client tile, so every check also tests syncing. Stacks are set on the server with
 * fill, and time passes only through Host.tick.
 */
package com.welriren.multiblock.construct;

import static org.junit.Assert.*;

import com.welriren.ModTest;
import com.welriren.main.TestCore;
import com.welriren.multiblock.construct.tileentity.*;

import host.Host;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.Test;

public class ProcessorTest extends ModTest {

	final Block C = TestCore.constructContainer[0], E = TestCore.constructEnergyProvider[0], F = TestCore.constructFurnace[0], G = TestCore.constructVirtualGrower[0];

	/**
	 * When func_147437_c is true for the server position below, Blocks.field_150348_b goes there
	 * first, so each block put this way stands on something.
	 */
	static void put(Block b, int x, int y, int z) {
		if(Host.server.func_147437_c(x, y - 1, z)) {
			Host.server.func_147449_b(x, y - 1, z, Blocks.field_150348_b);
		}
		place(b, x, y, z);
	}

	// the placer stands 10 blocks out on that face, looking at the block
	static void crusher(int x, int y, int z, int face) {
		EntityPlayerMP p = Host.serverPlayer;
		ForgeDirection d = ForgeDirection.getOrientation(face);
		p.field_70165_t = x + 0.5 + 10 * d.offsetX;
		p.field_70163_u = y + 10 * d.offsetY;
		p.field_70161_v = z + 0.5 + 10 * d.offsetZ;
		// Yaw is 0 for faces 0 to 2, 180 for 3, 270 for 4 and 90 for 5; pitch from offsetY is 90
		// for face 0 and -90 for face 1.
		p.field_70177_z = new float[] {0, 0, 0, 180, 270, 90}[face];
		p.field_70125_A = -90 * d.offsetY;
		put(TestCore.constructCrusher[0], x, y, z);
		// The placement alone must make the client world's func_72805_g here equal face.
		assertEquals(face, Host.client.func_72805_g(x, y, z));
	}

	/**
	 * Server tile first, then client, so a value that does not sync fails the checks.
	 */
	static ConstructContainerTileEntity[] both(int x, int y, int z) {
		return new ConstructContainerTileEntity[] {server(x, y, z), client(x, y, z)};
	}

	/**
	 * In these tests mode 0 always pairs with -1; other modes carry the chosen neighbour's
	 * ForgeDirection index, such as 5 for x+1.
	 */
	static void mode(int x, int y, int z, int mode, int dir) {
		for(ConstructContainerTileEntity t : both(x, y, z)) {
			assertEquals(mode, t.mode);
			assertEquals(dir, t.connectDirection);
		}
	}

	static void fill(int x, int y, int z, ItemStack s) {
		((ConstructContainerTileEntity) server(x, y, z)).func_70299_a(0, s);
	}

	/**
	 * ticks is processingTicks, expected to be -1 before a job starts and after it ends.
	 */
	static void holds(int x, int y, int z, Object what, int n, int ticks) {
		Item item = what instanceof Block ? Item.func_150898_a((Block) what) : (Item) what;
		for(ConstructContainerTileEntity t : both(x, y, z)) {
			assertEquals(item, t.items[0] == null ? null : t.items[0].func_77973_b());
			assertEquals(n, t.items[0].field_77994_a);
			assertEquals(ticks, t.processingTicks);
		}
	}

	/**
	 * Asserted pairs: 3200 gives level 4, 1600 gives 2, 800 and 600 give 1, 0 gives 0.
	 */
	static void level(int x, int y, int z, int energy, int level) {
		assertEquals(energy, ((ConstructEnergyProviderTileEntity) server(x, y, z)).energy);
		assertEquals(level, ((ConstructEnergyProviderTileEntity) server(x, y, z)).getEvergyLevel());
		assertEquals(level, ((ConstructEnergyProviderTileEntity) client(x, y, z)).getEvergyLevel());
	}

	@Test
	public void oneProcessorBesideGivesMode3OnItsSideMoreOrNoneGive0() {
		put(C, 0, 1, 0);
		mode(0, 1, 0, 0, -1);
		put(G, 1, 1, 0);
		mode(0, 1, 0, 3, 5);
		put(E, 0, 1, -1);
		mode(0, 1, 0, 0, -1);
		// With the grower gone the provider at z-1 is the lone neighbour, direction 2.
		Host.breakBlock(Host.server, 1, 1, 0);
		mode(0, 1, 0, 3, 2);
		crusher(-1, 1, 0, 4);
		put(F, 0, 1, 1);
		// The crusher facing away (face 4) and the furnace at the side don't count.
		mode(0, 1, 0, 3, 2);
		Host.breakBlock(Host.server, 0, 1, -1);
		mode(0, 1, 0, 0, -1);
		crusher(0, 2, 0, 0);
		mode(0, 1, 0, 3, 1);
	}

	@Test
	public void crushersFacingFromBothEndsGiveMode1AndAFurnaceBelowMode2() {
		crusher(-1, 1, 0, 5);
		put(C, 0, 1, 0);
		mode(0, 1, 0, 3, 4);
		crusher(1, 1, 0, 4);
		mode(0, 1, 0, 1, 4);
		put(F, 5, 1, 0);
		put(C, 5, 2, 0);
		put(G, 6, 2, 0);
		// A furnace below wins over a grower at the side: mode 2, direction 0.
		mode(5, 2, 0, 2, 0);
	}

	@Test
	public void crusherWithCactusAndEnergyCrushesTheWholeStack() {
		put(C, 0, 1, 0);
		crusher(1, 1, 0, 4);
		put(E, 1, 2, 0);
		put(C, 1, 3, 0);
		fill(0, 1, 0, new ItemStack(Blocks.field_150347_e, 8));
		fill(1, 3, 0, new ItemStack(Items.field_151044_h));
		Host.tick(150);
		holds(0, 1, 0, Blocks.field_150347_e, 8, -1);
		level(1, 2, 0, 1600, 2);
		hold(new ItemStack(Blocks.field_150434_aF, 2));
		assertTrue(Host.rightClick(Host.serverPlayer, 1, 1, 0, 1));
		assertEquals(1, Host.serverPlayer.func_70694_bm().field_77994_a);
		ConstructCrusherTileEntity k = client(1, 1, 0);
		assertNotNull(k.cactus);
		Host.tick(99);
		holds(0, 1, 0, Blocks.field_150347_e, 8, 99);
		assertSame(client(0, 1, 0), k.container);
		// The 100th tick converts all 8 at once, costing 1000 energy (1600 to 600).
		Host.tick(1);
		holds(0, 1, 0, Blocks.field_150351_n, 8, -1);
		level(1, 2, 0, 600, 1);
		Host.tick(200);
		holds(0, 1, 0, Blocks.field_150351_n, 8, -1);
		level(1, 2, 0, 0, 0);
		Host.breakBlock(Host.server, 1, 1, 0);
		boolean cactus = false;
		for(Object o : Host.server.field_72996_f) {
			cactus |= ((EntityItem) o).func_92059_d().func_77973_b() == Item.func_150898_a(Blocks.field_150434_aF);
		}
		assertTrue(cactus);
	}

	@Test
	public void furnaceSmeltsTheContainerAboveUnlessTheResultOverflowsAStack() {
		put(F, 0, 1, 0);
		put(C, 0, 2, 0);
		put(E, 1, 1, 0);
		put(C, 2, 1, 0);
		fill(2, 1, 0, new ItemStack(Items.field_151044_h, 1, 1));
		// After 150 ticks both field_151045_i remain and no energy is spent, so this job does not
		// run.
		FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(Items.field_151045_i), new ItemStack(Items.field_151012_L), 0F);
		fill(0, 2, 0, new ItemStack(Items.field_151045_i, 2));
		Host.tick(150);
		holds(0, 2, 0, Items.field_151045_i, 2, -1);
		level(1, 1, 0, 1600, 2);
		fill(0, 2, 0, new ItemStack(Blocks.field_150366_p, 4));
		Host.tick(100);
		holds(0, 2, 0, Items.field_151042_j, 4, -1);
	}

	@Test
	public void growerGrowsTheContainerBesideInItsGradesTime() {
		put(C, 0, 1, 0);
		put(TestCore.constructVirtualGrower[1], 1, 1, 0);
		put(E, 2, 1, 0);
		put(C, 3, 1, 0);
		fill(3, 1, 0, new ItemStack(Items.field_151044_h));
		Host.tick(1);
		fill(0, 1, 0, new ItemStack(Blocks.field_150345_g, 5, 2));
		// 79 ticks then one more: the grower with index 1 finishes on tick 80, leaving 800 energy.
		Host.tick(79);
		holds(0, 1, 0, Blocks.field_150345_g, 5, 79);
		Host.tick(1);
		holds(0, 1, 0, Blocks.field_150364_r, 5, -1);
		level(2, 1, 0, 800, 1);
	}

	@Test
	public void providerBurnsOnlyItsOwnContainerUpToItsCapacity() {
		put(E, 0, 1, 0);
		put(C, 1, 1, 0);
		fill(1, 1, 0, new ItemStack(Items.field_151044_h, 3));
		Host.tick(1);
		level(0, 1, 0, 1600, 2);
		// Ten more ticks reach 3200 with one item unburnt, so the provider stops at that cap.
		Host.tick(10);
		level(0, 1, 0, 3200, 4);
		holds(1, 1, 0, Items.field_151044_h, 1, -1);
		put(F, 5, 1, 0);
		put(C, 5, 2, 0);
		put(E, 6, 2, 0);
		fill(5, 2, 0, new ItemStack(Items.field_151044_h));
		Host.tick(10);
		level(6, 2, 0, 0, 0);
		holds(5, 2, 0, Items.field_151044_h, 1, -1);
	}
}
