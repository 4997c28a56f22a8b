/*
 * Shows and edits the settings of one side's FilterInventory. The constructor wraps the filter
 * from tile.getFilter(side) in a ConstructFilterContainer, so that side must hold a
 * FilterInventory or the cast fails. Setup builds four toggle buttons and a -/+ priority pair
 * whose ids are the container's constants. A click runs the container's handler locally first,
 * forwards the id to the server only when that handler accepts it, and then rebuilds the labels
 * from container.filter. Drawing adds the title and the current priority number over the
 * background texture.
 */
package com.welriren.client.gui;

import com.welriren.inventory.FilterInventory;
import com.welriren.inventory.IFilterUser;
import com.welriren.server.gui.ConstructFilterContainer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

/**
 * Screen of a FilterInventory: the 3x3 templates on the left, the setting buttons on the right.
 * Button ids are the enchantItem ids of ConstructFilterContainer.
 */
public class ConstructFilterGui extends GuiContainer {

	private static final ResourceLocation GUI_BACKGROUND = new ResourceLocation("MultiBlockMod:textures/gui/container/filter.png");

	private ConstructFilterContainer container;
	private GuiButton ban, nbt, damage, oreDictionary;

	public ConstructFilterGui(InventoryPlayer inventoryPlayer, IFilterUser tile, int side) {
		super(new ConstructFilterContainer(inventoryPlayer, (FilterInventory) tile.getFilter(side)));
		// Kept as the typed container so the filter and the click handler can be reached without
		// casting each time.
		container = (ConstructFilterContainer) this.field_147002_h;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		int x = this.field_147003_i;
		int y = this.field_147009_r;
		// Offsets are relative to field_147003_i and field_147009_r, which are read only after the
		// super call has set them.
		ban = new GuiButton(ConstructFilterContainer.BAN, x + 66, y + 16, 52, 14, "");
		nbt = new GuiButton(ConstructFilterContainer.NBT, x + 66, y + 32, 52, 14, "");
		damage = new GuiButton(ConstructFilterContainer.DAMAGE, x + 66, y + 48, 52, 14, "");
		oreDictionary = new GuiButton(ConstructFilterContainer.ORE_DICTIONARY, x + 120, y + 16, 50, 14, "");
		this.field_146292_n.add(ban);
		this.field_146292_n.add(nbt);
		this.field_146292_n.add(damage);
		this.field_146292_n.add(oreDictionary);
		// The priority buttons are not kept in fields because their labels never change.
		this.field_146292_n.add(new GuiButton(ConstructFilterContainer.PRIORITY_DOWN, x + 120, y + 32, 14, 14, "-"));
		this.field_146292_n.add(new GuiButton(ConstructFilterContainer.PRIORITY_UP, x + 156, y + 32, 14, 14, "+"));
		// Must come after the four fields are assigned, since updateLabels writes into each of
		// them.
		updateLabels();
	}

	private void updateLabels() {
		FilterInventory filter = container.filter;
		ban.field_146126_j = "Ban: " + (filter.filterBan ? "ON" : "OFF");
		nbt.field_146126_j = "NBT: " + (filter.useNBT ? "ON" : "OFF");
		damage.field_146126_j = "Dmg: " + (filter.useDamage ? "ON" : "OFF");
		oreDictionary.field_146126_j = "Ore: " + (filter.useOreDictionary ? "ON" : "OFF");
	}

	/**
	 * Applies the button to this side's filter and, as the enchanting table does, sends the id to
	 * the server's container.
	 */
	@Override
	protected void func_146284_a(GuiButton guiButton) {
		int id = guiButton.field_146127_k;
		// The same id reaches the server only when the local handler returns true, so both
		// containers apply the same change.
		if(container.func_75140_a(this.field_146297_k.field_71439_g, id)) {
			this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, id);
		}
		// Runs even when the id was refused, so the labels always match the filter's current
		// flags.
		updateLabels();
	}

	@Override
	protected void func_146979_b(int xMouse, int yMouse) {
		this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.filter"), 8, 6, 4210752);
		// x 141 falls between the - button (120 to 134) and the + button (156 to 170), so the
		// number sits between them.
		this.field_146289_q.func_78276_b("" + container.filter.priority, 141, 35, 4210752);
		// Drawn 94 pixels above the bottom edge of the screen, over the player inventory.
		this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 94, 4210752);
	}

	@Override
	protected void func_146976_a(float renderPartialTicks, int xMouse, int yMouse) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(GUI_BACKGROUND);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
