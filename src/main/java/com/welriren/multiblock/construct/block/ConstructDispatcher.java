/*
 * Dispatcher block of the given grade with a ConstructDispatcherTileEntity. In the world, any side
 * whose tile reports a FilterInventory is drawn with the filteredPane icon.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.inventory.FilterInventory;
import com.welriren.multiblock.construct.tileentity.ConstructDispatcherTileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class ConstructDispatcher extends ConstructFunctionalBase {

	/**
	 * Static, so it is shared by every dispatcher grade and set when icons are registered.
	 */
	public static IIcon filteredPane;

	public ConstructDispatcher(int grade) {
		super(grade);
		func_149663_c("dispatcher");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
		if(world.func_147438_o(x, y, z) instanceof ConstructDispatcherTileEntity) {
			ConstructDispatcherTileEntity tile = (ConstructDispatcherTileEntity) world.func_147438_o(x, y, z);

			if(tile.getFilter(side) instanceof FilterInventory) {
				return filteredPane;
			}
		}
		// Without a filter on that side, or without the expected tile entity, the icon comes from
		// the side and the block's metadata, the same as in the inventory form.
		return this.func_149691_a(side, world.func_72805_g(x, y, z));
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		this.field_149761_L = Blocks.field_150368_y.func_149691_a(0, 0);
		filteredPane = register.func_94245_a("MultiBlockMod:filtered_dispatcher");
	}

	@Override
	public int getShiftLines() {
		return 1;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ConstructDispatcherTileEntity(grade);
	}

}
