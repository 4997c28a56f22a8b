/*
 * Repeater block of the given grade. It borrows the side-2 icon of a vanilla block and creates a
 * ConstructRepeaterTileEntity with the same grade, so each placed tile entity keeps the grade
 * chosen at construction.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.multiblock.construct.tileentity.ConstructRepeaterTileEntity;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ConstructRepeater extends ConstructFunctionalBase {

	public ConstructRepeater(int grade) {
		super(grade);
		func_149663_c("repeater");
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		this.field_149761_L = Blocks.field_150371_ca.func_149691_a(2, 0);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ConstructRepeaterTileEntity(grade);
	}

	@Override
	public int getShiftLines() {
		return 1;
	}

}
