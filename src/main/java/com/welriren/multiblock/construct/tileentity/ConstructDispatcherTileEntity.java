/*
 * Dispatcher tile with nine slots. It keeps one optional filter per face, and the filter decides
 * the face's priority and answers clicks on that face. On a pulse the server tries each face in
 * priority order and stops after the first successful push. Changes to a filter are saved and sent
 * to the clients, and the filters are stored in the tile tag.
 */
package com.welriren.multiblock.construct.tileentity;

import com.welriren.inventory.AbstractFilter;
import com.welriren.inventory.IFilterUser;
import com.welriren.utils.InventoryHelper;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Nine-slot construct inventory with a filter per face; a pulse pushes out through the out faces
 * in the order of their filters' priority (higher first, faces without a filter last).
 */
public class ConstructDispatcherTileEntity extends ConstructInventoryBaseTileEntity implements IFilterUser {

	/**
	 * Indexed by side 0 to 5; null means the face has no filter and priority 0.
	 */
	private AbstractFilter[] filters = new AbstractFilter[6];

	public ConstructDispatcherTileEntity() {
		this(0);
	}

	public ConstructDispatcherTileEntity(int grade) {
		super(grade);
	}

	@Override
	public void receiveSignal() {
		// Only the server moves items.
		if(field_145850_b.field_72995_K) {
			return;
		}
		// Boxed so that Arrays.sort can take a comparator; that sort is stable, so equal
		// priorities keep the side order. For example, side 3 at priority 2 and side 1 at priority
		// -1 give the order 3, 0, 2, 4, 5, 1.
		Integer[] order = {0, 1, 2, 3, 4, 5};
		Arrays.sort(order, (a, b) -> getPriority(b) - getPriority(a));
		for(int i : order) {
			// A face needs a connection and an out setting (1). The amount 1 << (2 * grade) gives
			// 1, 4, 16, 64 and 256 for grades 0 to 4.
			if(connection[i] != null && flagIO[i] == 1 && InventoryHelper.tryPushItemEX(this, connection[i].getTile(),
					ForgeDirection.getOrientation(i), ForgeDirection.getOrientation(connection[i].side), 1 << (2 * grade))) {
				// Returning here means one pulse pushes through at most one face.
				return;
			}
		}
	}

	/** A click on a face with a filter opens that filter. */
	@Override
	public boolean onRightClicked(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// With no filter on the face it returns false, so the click is not consumed.
		return filters[side] != null && filters[side].onRightClicked(world, x, y, z, side, player);
	}

	private int getPriority(int side) {
		return filters[side] == null ? 0 : filters[side].getPriority();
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
	public World getWorldObject() {
		return field_145850_b;
	}

	@Override
	public void updateFilter() {
		// The server saves the change and sends it to the clients; the client does nothing.
		if(!field_145850_b.field_72995_K) {
			sync();
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		// Replaces the whole filter array from the tag.
		filters = AbstractFilter.readFilters(this, tag);
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		AbstractFilter.writeFilters(filters, tag);
	}

	@Override
	public int func_70302_i_() {
		return 9;
	}

	@Override
	public String func_145825_b() {
		return "container.constructDispatcher";
	}

}
