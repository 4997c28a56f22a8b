/*
 * Makes each face of a casing act as an inventory port into the core it is tied to. The tie is
 * kept as a position and looked up on each call, so a removed or disconnected core simply yields
 * null. Slot numbers are split by face: slot / 64 picks the side, whose core interface is found
 * through getPort, and slot % 64 picks the slot in that interface. Wrench clicks cycle a face's
 * mode and filter handlers manage per-face filters. Each change goes through sync, and the full
 * save is sent to clients.
 */
package com.welriren.multiblock;

import com.welriren.inventory.AbstractFilter;
import com.welriren.inventory.IFilterUser;
import com.welriren.multiblock.construct.tileentity.ConstructInterfaceTileEntity;
import com.welriren.utils.Position;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A casing around a core. Each face is the core's port on that side: slot side * SLOTS + n is
 * slot n of the core's interface on that side, in on faces with flagIO 0, out on faces with 1,
 * through the face's filter.
 */
public class MultiBlockCasingTileEntity extends TileEntity implements IFilterUser {

	/**
	 * Slots reserved per face; 6 faces give 384 slots in all.
	 */
	private static final int SLOTS = 64;

	/** -1 none, 0 in, 1 out, per face. */
	public int[] flagIO = { -1, -1, -1, -1, -1, -1 };
	/**
	 * Indexed by side; null means the face has no filter and lets every item through.
	 */
	private AbstractFilter[] filters = new AbstractFilter[6];
	/**
	 * Only the position is kept, so the core is looked up again on each use and a stale reference
	 * cannot be held.
	 */
	private Position corePos;

	/**
	 * Counts as connected only while the tied core exists and has its own connected flag set.
	 */
	public boolean isConnected() {
		return getCoreTie() != null;
	}

	/** The connected core this casing is tied to, or null. */
	public MultiBlockCoreTileEntity getCoreTie() {
		// A tie to a core that has since been disconnected returns null, so connect can claim the
		// casing again.
		if(corePos != null) {
			TileEntity tile = field_145850_b.func_147438_o(corePos.x, corePos.y, corePos.z);
			if(tile instanceof MultiBlockCoreTileEntity && ((MultiBlockCoreTileEntity) tile).connected) {
				return (MultiBlockCoreTileEntity) tile;
			}
		}
		return null;
	}

	public void setCoreTie(MultiBlockCoreTileEntity core) {
		// Passing null clears the tie.
		corePos = core == null ? null : new Position(core.field_145851_c, core.field_145848_d, core.field_145849_e);
		sync();
	}

	public boolean onRightClicked(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Without a filter on that face the click is not handled.
		return filters[side] != null && filters[side].onRightClicked(world, x, y, z, side, player);
	}

	public boolean onShiftRightClicked(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		MultiBlockCoreTileEntity core = getCoreTie();
		// Forwards the core's own coordinates rather than this casing's, so the core acts as if it
		// were clicked itself.
		return core != null && core.onShiftRightClicked(world, core.field_145851_c, core.field_145848_d, core.field_145849_e, player, side, hitX, hitY, hitZ);
	}

	/** Turns the face through none, in and out. */
	public boolean onRightClickedByWrench(World world, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		if(!world.field_72995_K) {
			// Cycles -1 to 0, 0 to 1, and 1 back to -1.
			flagIO[side] = flagIO[side] == 1 ? -1 : flagIO[side] + 1;
			sync();
		}
		// Returns true on both sides so the client also counts the click as used.
		return true;
	}

	/** Takes the filter off the face and drops its item at the hit point. */
	public void onLeftClicked(EntityPlayer player, int side, double hitX, double hitY, double hitZ) {
		if(!field_145850_b.field_72995_K) {
			// Only a face that had a filter yields an item to drop.
			ItemStack item = removeFilter(side);
			if(item != null) {
				field_145850_b.func_72838_d(new EntityItem(field_145850_b, hitX, hitY, hitZ, item));
			}
		}
	}

	@Override
	public boolean setFilter(int side, AbstractFilter filter) {
		return AbstractFilter.setFilter(this, filters, side, filter);
	}

	@Override
	public AbstractFilter getFilter(int side) {
		return filters[side];
	}

	@Override
	public ItemStack removeFilter(int side) {
		return AbstractFilter.removeFilter(this, filters, side);
	}

	@Override
	public Position getPosition() {
		return new Position(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public World getWorldObject() {
		return field_145850_b;
	}

	@Override
	public void updateFilter() {
		sync();
	}

	private void sync() {
		// On the server func_147471_g sends the description packet, so the face modes, tie and
		// filters reach clients.
		func_70296_d();
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	/** The core's interface on that side, or null. */
	private ConstructInterfaceTileEntity getPort(int side) {
		MultiBlockCoreTileEntity core = getCoreTie();
		return core == null ? null : core.getInterfaceConnection(side);
	}

	/**
	 * A slot belongs only to its own face: slot 130 gives 130 / 64 = 2, so it passes only when
	 * side is 2, the face mode equals io and the filter, if present, accepts the item.
	 */
	private boolean canTransfer(int slot, ItemStack item, int side, int io) {
		return slot / SLOTS == side && flagIO[side] == io && (filters[side] == null || filters[side].canTransferItem(item));
	}

	@Override
	public int[] func_94128_d(int side) {
		ConstructInterfaceTileEntity port = getPort(side);
		// A face with no port or with mode -1 exposes no slots.
		if(port == null || flagIO[side] == -1) {
			return new int[0];
		}
		// Capped at 64. For example, side 3 with a 10-slot port exposes slots 192 to 201.
		int[] slots = new int[Math.min(port.func_70302_i_(), SLOTS)];
		for(int n = 0; n < slots.length; n++) {
			slots[n] = side * SLOTS + n;
		}
		return slots;
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack item, int side) {
		// Insertion needs mode 0 on that face.
		return canTransfer(slot, item, side, 0);
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack item, int side) {
		// Extraction needs mode 1 on that face.
		return canTransfer(slot, item, side, 1);
	}

	@Override
	public int func_70302_i_() {
		return 6 * SLOTS;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		// Slot 70 maps to side 1, slot 6 of that side's port; with no core or port the slot reads
		// as empty.
		ConstructInterfaceTileEntity port = getPort(slot / SLOTS);
		return port == null ? null : port.func_70301_a(slot % SLOTS);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		ConstructInterfaceTileEntity port = getPort(slot / SLOTS);
		return port == null ? null : port.func_70298_a(slot % SLOTS, amount);
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		// Always returns null, whatever the port holds.
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack item) {
		ConstructInterfaceTileEntity port = getPort(slot / SLOTS);
		if(port != null) {
			port.func_70299_a(slot % SLOTS, item);
		}
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack item) {
		ConstructInterfaceTileEntity port = getPort(slot / SLOTS);
		// With no port there, no item is valid for the slot.
		return port != null && port.func_94041_b(slot % SLOTS, item);
	}

	@Override
	public String func_145825_b() {
		return "container.multiBlockCasing";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
		super.func_70296_d();
		// The port's contents are saved with the core.
		if(getCoreTie() != null) {
			getCoreTie().func_70296_d();
		}
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// Use is always allowed, whatever the player's distance.
		return true;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		// The mode array is stored whole, one entry per face.
		tag.func_74783_a("flagIO", flagIO);
		if(corePos != null) {
			// The core position is stored as a three-int array, and only when a tie exists.
			tag.func_74783_a("core", new int[] { corePos.x, corePos.y, corePos.z });
		}
		AbstractFilter.writeFilters(filters, tag);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		// A tag without flagIO keeps the current modes.
		if(tag.func_74764_b("flagIO")) {
			flagIO = tag.func_74759_k("flagIO");
		}
		if(tag.func_74764_b("core")) {
			int[] pos = tag.func_74759_k("core");
			corePos = new Position(pos[0], pos[1], pos[2]);
		} else {
			// Cleared when the key is absent, so a packet from an untied casing also removes the
			// tie on the client.
			corePos = null;
		}
		// The filter array is replaced with the one read from the tag.
		filters = AbstractFilter.readFilters(this, tag);
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		// The packet carries the complete save, so the client gets modes, tie and filters in a
		// single step.
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		func_145839_a(pkt.func_148857_g());
		// Once the new state is loaded, func_147458_c is called with this block as both corners,
		// limiting the range to this casing alone.
		field_145850_b.func_147458_c(field_145851_c, field_145848_d, field_145849_e, field_145851_c, field_145848_d, field_145849_e);
	}

}
