/*
 * Furnace block of the given grade that faces one of four horizontal directions. Placement
 * converts the placer's yaw into metadata 2 to 5, then tells the ConstructBaseTileEntity to
 * refresh its neighbour check. Top and bottom show the top icon, and the side whose number equals
 * the metadata shows the front.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.multiblock.construct.tileentity.ConstructBaseTileEntity;
import com.welriren.multiblock.construct.tileentity.ConstructFurnaceTileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ConstructFurnace extends ConstructFunctionalBase {

	protected IIcon top;
	protected IIcon front;

	public ConstructFurnace(int grade) {
		super(grade);
		this.func_149663_c("furnace");
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase livingBase, ItemStack itemStack) {
		// Rotation 0 to 3 maps to metadata 2, 5, 3, 4. For example, yaw 90 gives floor(1.5) = 1,
		// so metadata 5.
		int rotation = MathHelper.func_76128_c((livingBase.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

		if(rotation == 0) {
			world.func_72921_c(x, y, z, 2, 2);
		} else if(rotation == 1) {
			world.func_72921_c(x, y, z, 5, 2);
		} else if(rotation == 2) {
			world.func_72921_c(x, y, z, 3, 2);
		} else if(rotation == 3) {
			world.func_72921_c(x, y, z, 4, 2);
		}

		// The neighbour refresh runs after the metadata is written. It is skipped when the
		// position holds no ConstructBaseTileEntity.
		if(!(world.func_147438_o(x, y, z) instanceof ConstructBaseTileEntity)) { return; }
		ConstructBaseTileEntity tile = (ConstructBaseTileEntity) world.func_147438_o(x, y, z);

		tile.updateIsNeighberBaseBlock();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register) {
		this.field_149761_L = register.func_94245_a("furnace_side");
		this.front = register.func_94245_a("MultiBlockMod:furnace_front_off");
		this.top = register.func_94245_a("furnace_top");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Metadata 0 or 1 never occurs from placement, so in the world the front always lands on a
		// horizontal face.
		return (side == 1) ? this.top : (side == 0 ? this.top : (side != meta ? this.field_149761_L : this.front));
	}

	@Override
	public int getShiftLines() {
		return 4;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ConstructFurnaceTileEntity(grade);
	}

}
