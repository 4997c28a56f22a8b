/*
 * Client screen for a CraftingFilterInventory. It builds its own CraftingFilterContainer from the
 * player inventory, the filter and the world, draws the title and the inventory label, and paints
 * the whole background texture at the screen origin.
 */
package com.welriren.client.gui;

import com.welriren.inventory.CraftingFilterInventory;
import com.welriren.server.gui.CraftingFilterContainer;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Screen of a CraftingFilterInventory: the pattern grid and its result over the player inventory.
 */
public class CraftingFilterGui extends GuiContainer {

	private static final ResourceLocation GUI_BACKGROUND = new ResourceLocation("MultiBlockMod:textures/gui/container/crafting_filter.png");

	public CraftingFilterGui(InventoryPlayer inventoryPlayer, CraftingFilterInventory filter, World world) {
		// The client builds its container here; the server gets its own from
		// CraftingFilterInventory.getGuiElement.
		super(new CraftingFilterContainer(inventoryPlayer, filter, world));
	}

	@Override
	protected void func_146979_b(int xMouse, int yMouse) {
		this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.craftingFilter"), 28, 6, 4210752);
		this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 94, 4210752);
	}

	@Override
	protected void func_146976_a(float renderPartialTicks, int xMouse, int yMouse) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(GUI_BACKGROUND);
		// Copies the texture from its corner (0, 0) at the full screen size, field_146999_f by
		// field_147000_g.
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
