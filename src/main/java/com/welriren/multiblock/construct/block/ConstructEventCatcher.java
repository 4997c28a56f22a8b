/*
 * Event catcher block of the given grade. It uses its own event_catcher texture and creates a
 * ConstructEventCatcherTileEntity carrying the same grade, which is all this block adds to its
 * base.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.multiblock.construct.tileentity.ConstructEventCatcherTileEntity;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ConstructEventCatcher extends ConstructFunctionalBase {

	public ConstructEventCatcher(int grade) {
		super(grade);
		this.func_149663_c("eventCatcher");
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		this.field_149761_L = register.func_94245_a("MultiBlockMod:event_catcher");
	}

	@Override
	public int getShiftLines() {
		return 2;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ConstructEventCatcherTileEntity(grade);
	}

}
