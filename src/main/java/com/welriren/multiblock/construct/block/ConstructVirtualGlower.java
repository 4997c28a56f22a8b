/*
 * Defines a graded block whose tile entity is a ConstructVirtualGrowerTileEntity of the same
 * grade, and which shows a registered grass-top icon on side 1 and two icons borrowed from another
 * block elsewhere.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.multiblock.construct.tileentity.ConstructVirtualGrowerTileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ConstructVirtualGlower extends ConstructFunctionalBase {

	private IIcon top;
	private IIcon side;

	public ConstructVirtualGlower(int grade) {
		super(grade);
		this.func_149663_c("virtualGrower");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Side 1 gets the top icon, side 0 the side icon, and every other side the inherited icon
		// field.
		return side == 1 ? this.top : (side == 0 ? this.side : this.field_149761_L);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		// All three icons are null until this runs.
		this.field_149761_L = Blocks.field_150364_r.func_149733_h(2);
		this.side = Blocks.field_150364_r.func_149733_h(0);
		this.top = register.func_94245_a("MultiBlockMod:grass_top");
	}

	@Override
	public int getShiftLines() {
		return 4;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// The constructor's grade is passed on, and meta is ignored.
		return new ConstructVirtualGrowerTileEntity(grade);
	}

}
