/*
 * Exercises face-mounted filters in a hosted server and client world: attaching them, editing
 * templates and toggles through their screens, matching under those toggles, the crafting variant
 * that passes its recipe's ingredients, and saving. Helpers attach a filter with its item, open a
 * screen with an empty hand, and send slot clicks and button presses through the client so both
 * sides see each action. The recipes and ore names set up once in hostData supply the crafting
 * results and the shared ore name that later assertions need.
 */
package com.welriren.inventory;

import static host.Host.*;
import static org.junit.Assert.*;

import com.welriren.ModTest;
import com.welriren.client.gui.*;
import com.welriren.main.TestCore;
import com.welriren.multiblock.construct.tileentity.ConstructDispatcherTileEntity;
import com.welriren.server.gui.*;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.Test;

public class FilterTest extends ModTest {

	static final ItemStack SAND = new ItemStack(Blocks.field_150354_m), COBBLE = new ItemStack(Blocks.field_150347_e), PLANKS = new ItemStack(Blocks.field_150344_f);

	@BeforeClass
	public static void hostData() {
		// Gives field_150340_R from planks and cobble, the result a crafting filter is expected to
		// show in its slot 9.
		CraftingManager.func_77594_a().func_77596_b(new ItemStack(Blocks.field_150340_R), Blocks.field_150344_f, Blocks.field_150347_e);
		// Gives Items.field_151012_L from two Items.field_151045_i and two planks.
		CraftingManager.func_77594_a().func_77596_b(new ItemStack(Items.field_151012_L), Items.field_151045_i, Items.field_151045_i, Blocks.field_150344_f, Blocks.field_150344_f);
		// The shared ore name lets a field_150339_S template pass field_150340_R once
		// ore-dictionary matching is on.
		OreDictionary.registerOre("blockMetal", new ItemStack(Blocks.field_150339_S));
		OreDictionary.registerOre("blockMetal", new ItemStack(Blocks.field_150340_R));
	}

	/** Places block at x,1,0 (if given), right-clicks its face with the filter item. */
	static <T extends AbstractFilter> T attach(Block block, int x, Item item, int side) {
		// A null block reuses the block already at x,1,0, so a second face of it can get a filter.
		if(block != null) {
			place(block, x, 1, 0);
		}
		hold(new ItemStack(item));
		rightClick(serverPlayer, x, 1, 0, side);
		// The cast to T is unchecked; a wrong filter type only fails where the caller assigns the
		// result.
		return (T) ((IFilterUser) server(x, 1, 0)).getFilter(side);
	}

	static Object open(int x, int side) {
		// An empty hand makes the right-click open the face's screen instead of attaching; a face
		// with no filter gives null.
		hold(null);
		rightClick(serverPlayer, x, 1, 0, side);
		return serverPlayer.field_71070_bA;
	}

	static void click(int slot, ItemStack held) {
		// The server gets the given stack and the client a copy, so the two sides never share one
		// object; the click then targets the window id of the server's open container.
		serverPlayer.field_71071_by.func_70437_b(held);
		clientPlayer.field_71071_by.func_70437_b(held == null ? null : held.func_77946_l());
		mc().field_71442_b.func_78753_a(serverPlayer.field_71070_bA.field_75152_c, slot, 0, 0, clientPlayer);
	}

	static void button(int id) {
		GuiScreen gui = mc().field_71462_r;
		for(Object o : gui.field_146292_n) {
			GuiButton b = (GuiButton) o;
			if(b.field_146127_k == id) {
				// Clicks just inside the button's corner; an id not on the screen fails the test
				// instead of doing nothing.
				gui.hostClick(b.field_146128_h + 1, b.field_146129_i + 1);
				return;
			}
		}
		fail("no button " + id);
	}

	static Minecraft mc() {
		return Minecraft.func_71410_x();
	}

	static ItemStack st(Block b, int meta) {
		return new ItemStack(b, 1, meta);
	}

	@Test
	public void filterItemAttachesOnlyToAFreeFace() {
		assertTrue(attach(TestCore.constructDispatcher[0], 0, TestCore.filter, 5) instanceof FilterInventory);
		assertNull(serverPlayer.func_70694_bm());
		assertTrue(((IFilterUser) client(0, 1, 0)).getFilter(5) instanceof FilterInventory);
		// The occupied face keeps its first filter, and the second item is not consumed.
		assertTrue(attach(null, 0, TestCore.craftingFilter, 5) instanceof FilterInventory);
		assertEquals(1, serverPlayer.func_70694_bm().field_77994_a);
		assertTrue(attach(TestCore.multiBlockCasing, 2, TestCore.craftingFilter, 1) instanceof CraftingFilterInventory);
		assertNull(serverPlayer.func_70694_bm());
	}

	@Test
	public void screenEditsTemplatesAndSettings() {
		FilterInventory f = attach(TestCore.constructDispatcher[0], 0, TestCore.filter, 5);
		assertNull(open(0, 4));
		assertTrue(open(0, 5) instanceof ConstructFilterContainer);
		assertTrue(mc().field_71462_r instanceof ConstructFilterGui);
		// The template slot keeps a single copy while all 20 stay held; an empty-handed click
		// clears it again.
		click(0, new ItemStack(Blocks.field_150347_e, 20));
		assertEquals(1, f.func_70301_a(0).field_77994_a);
		assertEquals(20, serverPlayer.field_71071_by.func_70445_o().field_77994_a);
		click(0, null);
		assertNull(f.func_70301_a(0));
		// Buttons 0 to 3 turn on ban, NBT, damage and ore-dictionary matching in that order, as
		// matchingRules relies on; after button 4 a new filter's priority reads 2.
		for(int id = 0; id < 5; id++) {
			button(id);
		}
		assertTrue(f.filterBan && f.useNBT && f.useDamage && f.useOreDictionary);
		assertEquals(2, f.priority);
		button(5);
		button(5);
		button(5);
		assertEquals(0, f.priority);
	}

	@Test
	public void dispatcherSendsOnlyWhatTheFilterPasses() {
		place(TestCore.constructClockPulser[0], -1, 1, 0);
		attach(TestCore.constructDispatcher[0], 0, TestCore.filter, 5);
		place(TestCore.constructDispatcher[0], 1, 1, 0);
		// Two wrench clicks leave a face at 1, which sends, and one leaves it at 0, which
		// receives; so both face 5s push toward +x into the destination's face 4.
		wrench(-1, 1, 0, 5);
		wrench(-1, 1, 0, 5);
		wrench(0, 1, 0, 5);
		wrench(0, 1, 0, 5);
		wrench(1, 1, 0, 4);
		ConstructDispatcherTileEntity src = server(0, 1, 0), dst = server(1, 1, 0);
		src.func_70299_a(0, COBBLE.func_77946_l());
		src.func_70299_a(1, SAND.func_77946_l());
		src.func_70299_a(2, PLANKS.func_77946_l());
		// The destination's filter lists sand and cobble; the source's lists only sand.
		attach(null, 1, TestCore.filter, 4);
		open(1, 4);
		click(0, SAND);
		click(1, COBBLE);
		open(0, 5);
		click(0, SAND);
		tick(40);
		assertNotNull(src.func_70301_a(0));
		assertNull(src.func_70301_a(1));
		assertNotNull(dst.func_70301_a(0));
		// The open screen is the source's, so banning its list lets cobble out, while planks stay
		// because the destination filter lists only sand and cobble.
		button(0);
		tick(40);
		assertNull(src.func_70301_a(0));
		assertNotNull(src.func_70301_a(2));
	}

	@Test
	public void matchingRules() {
		FilterInventory f = attach(TestCore.constructDispatcher[0], 0, TestCore.filter, 5);
		assertFalse(f.canTransferItem(SAND));
		open(0, 5);
		ItemStack tagged = st(Blocks.field_150325_L, 1);
		tagged.func_77982_d(new NBTTagCompound());
		tagged.func_77978_p().func_74768_a("a", 1);
		click(0, tagged);
		click(1, st(Blocks.field_150339_S, 0));
		click(2, new ItemStack(TestCore.filtering[0]));
		ItemStack w2 = st(Blocks.field_150325_L, 2);
		// With every toggle off, an untagged meta-2 stack still matches slot 0's template, and
		// cobble passes only through the glyph in slot 2, as no template is cobble.
		assertTrue(f.canTransferItem(w2));
		assertFalse(f.canTransferItem(SAND));
		assertTrue(f.canTransferItem(COBBLE));
		assertFalse(f.canTransferItem(st(Blocks.field_150340_R, 0)));
		// With NBT matching on, the untagged stack fails until it carries a copy of the template's
		// tag.
		button(1);
		assertFalse(f.canTransferItem(w2));
		w2.func_77982_d((NBTTagCompound) tagged.func_77978_p().func_74737_b());
		assertTrue(f.canTransferItem(w2));
		// NBT off and damage on: meta 2 now fails while an untagged meta 1 passes.
		button(1);
		button(2);
		assertFalse(f.canTransferItem(w2));
		assertTrue(f.canTransferItem(st(Blocks.field_150325_L, 1)));
		button(3);
		assertTrue(f.canTransferItem(st(Blocks.field_150340_R, 0)));
		button(0);
		assertFalse(f.canTransferItem(COBBLE));
		assertTrue(f.canTransferItem(SAND));
	}

	@Test
	public void craftingFilterPassesTheRecipesIngredients() {
		CraftingFilterInventory f = attach(TestCore.multiBlockCasing, 0, TestCore.craftingFilter, 1);
		assertTrue(open(0, 1) instanceof CraftingFilterContainer);
		assertTrue(mc().field_71462_r instanceof CraftingFilterGui);
		// Container slots 1 to 9 are grid cells 0 to 8, and the recipe result appears in the
		// filter's own slot 9.
		click(1, PLANKS);
		click(5, COBBLE);
		assertEquals(Blocks.field_150340_R, Block.func_149634_a(f.func_70301_a(9).func_77973_b()));
		// Reopening refills the grid from the filter, both in the server container and in the
		// client screen's container.
		clientPlayer.func_71053_j();
		CraftingFilterContainer c = (CraftingFilterContainer) open(0, 1);
		assertNotNull(c.craftMatrix.func_70301_a(4));
		assertNotNull(((CraftingFilterContainer) ((CraftingFilterGui) mc().field_71462_r).field_147002_h).craftMatrix.func_70301_a(0));
		assertTrue(f.canTransferItem(PLANKS) && f.canTransferItem(COBBLE));
		assertFalse(f.canTransferItem(SAND));
		// Without cobble the grid makes no recipe, so planks stop passing though they still sit in
		// cell 0.
		click(5, null);
		assertFalse(f.canTransferItem(PLANKS));
	}

	@Test
	public void craftingFilterResultSlotNeitherGivesNorTakes() {
		ItemStack diamond = new ItemStack(Items.field_151045_i), coal = new ItemStack(Items.field_151044_h, 4);
		CraftingFilterInventory f = attach(TestCore.constructDispatcher[0], 0, TestCore.craftingFilter, 5);
		open(0, 5);
		click(1, diamond);
		click(2, diamond);
		click(3, PLANKS);
		click(4, PLANKS);
		serverPlayer.field_71071_by.func_70299_a(3, coal);
		clientPlayer.field_71071_by.func_70299_a(3, coal.func_77946_l());
		click(0, null);
		assertNull(serverPlayer.field_71071_by.func_70445_o());
		click(0, coal);
		int window = serverPlayer.field_71070_bA.field_75152_c;
		// Two more clicks on slot 0 with other button and mode arguments, the second naming 3, the
		// inventory slot that also holds coal; the same coal object stays held, still 4 strong and
		// still in slot 3, and the result is unchanged.
		mc().field_71442_b.func_78753_a(window, 0, 0, 1, clientPlayer);
		mc().field_71442_b.func_78753_a(window, 0, 3, 2, clientPlayer);
		assertSame(coal, serverPlayer.field_71071_by.func_70445_o());
		assertEquals(4, coal.field_77994_a);
		assertSame(coal, serverPlayer.field_71071_by.func_70301_a(3));
		assertSame(Items.field_151012_L, f.func_70301_a(9).func_77973_b());
		assertTrue(f.canTransferItem(diamond) && f.canTransferItem(PLANKS));
	}

	@Test
	public void craftingFilterScreenPlacesIntoTheFirstMainSlot() {
		attach(TestCore.constructDispatcher[0], 0, TestCore.craftingFilter, 5);
		open(0, 5);
		ItemStack coal = new ItemStack(Items.field_151044_h, 4);
		// Container slot 10 comes after the result and nine grid slots and is player inventory
		// index 9.
		click(10, coal);
		assertEquals(4, serverPlayer.field_71071_by.func_70301_a(9).field_77994_a);
		assertNull(serverPlayer.field_71071_by.func_70445_o());
	}

	@Test
	public void filtersSurviveSaveAndLoad() {
		for(Block b : new Block[] { TestCore.constructDispatcher[0], TestCore.multiBlockCasing }) {
			reset();
			attach(b, 0, TestCore.filter, 5);
			open(0, 5);
			click(3, SAND);
			button(0);
			button(4);
			attach(null, 0, TestCore.craftingFilter, 2);
			open(0, 2);
			click(1, PLANKS);
			click(2, COBBLE);
			clientPlayer.func_71053_j();
			// The tile is written to a tag and rebuilt from it, checking each face's filter apart
			// from the world.
			NBTTagCompound tag = new NBTTagCompound();
			server(0, 1, 0).func_145841_b(tag);
			IFilterUser t = (IFilterUser) TileEntity.func_145827_c(tag);
			FilterInventory f = (FilterInventory) t.getFilter(5);
			assertTrue(f.func_70301_a(3).func_77969_a(SAND) && f.filterBan && f.priority == 2);
			assertFalse(f.canTransferItem(SAND));
			CraftingFilterInventory cf = (CraftingFilterInventory) t.getFilter(2);
			// Planks clicked into container slot 1 come back as craftGrid[0]; face 0 never had a
			// filter and still has none.
			assertTrue(cf.canTransferItem(COBBLE) && cf.func_70301_a(9) != null && cf.craftGrid[0] != null);
			assertNull(t.getFilter(0));
		}
	}
}
