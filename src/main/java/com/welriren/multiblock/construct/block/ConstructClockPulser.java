/*
 * Clock pulser block of the given grade. It borrows a vanilla block's side-0 icon and creates a
 * ConstructClockPulserTileEntity with the same grade, so the grade set at construction reaches
 * each placed tile entity.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.multiblock.construct.tileentity.ConstructClockPulserTileEntity;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ConstructClockPulser extends ConstructFunctionalBase {

	public ConstructClockPulser(int grade) {
		super(grade);
		func_149663_c("clockPulser");
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		this.field_149761_L = Blocks.field_150451_bX.func_149691_a(0, 0);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ConstructClockPulserTileEntity(grade);
	}

	@Override
	public int getShiftLines() {
		return 2;
	}

}
