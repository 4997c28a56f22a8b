/*
 * Interface block of the given grade. It borrows the side-1 icon of a vanilla block and creates a
 * ConstructInterfaceTileEntity with the same grade, so each placed tile entity knows its block's
 * grade.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.multiblock.construct.tileentity.ConstructInterfaceTileEntity;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ConstructInterface extends ConstructFunctionalBase {

	public ConstructInterface(int grade) {
		super(grade);
		this.func_149663_c("interface");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ConstructInterfaceTileEntity(grade);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		this.field_149761_L = Blocks.field_150381_bn.func_149691_a(1, 0);
	}

	@Override
	public int getShiftLines() {
		return 4;
	}

}
