/*
 * Crusher block of the given grade that can face any of six directions and keeps a
 * ConstructCrusherTileEntity. Placement stores a piston-style facing from the placer as metadata.
 * The face whose side number equals that metadata shows the front icon and every other face the
 * side icon. When the block is removed, the stack in the tile's cactus field is dropped before
 * super runs.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.multiblock.construct.tileentity.ConstructCrusherTileEntity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ConstructCrusher extends ConstructFunctionalBase {

	private IIcon front;

	public ConstructCrusher(int grade) {
		super(grade);
		func_149663_c("crusher");
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemstack) {
		// BlockPistonBase picks one of the six facings from the placer, so metadata may point up
		// or down, unlike the furnace's 2 to 5.
		int meta = BlockPistonBase.func_150071_a(world, x, y, z, entity);
		world.func_72921_c(x, y, z, meta, 2);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		return side != meta ? this.field_149761_L : this.front;
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		this.field_149761_L = Blocks.field_150434_aF.func_149691_a(2, 0);
		this.front = Blocks.field_150434_aF.func_149691_a(0, 0);
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		TileEntity tile = world.func_147438_o(x, y, z);
		// the fitted cactus head is dropped with the crusher
		if(tile instanceof ConstructCrusherTileEntity && ((ConstructCrusherTileEntity) tile).cactus != null && !world.field_72995_K) {
			world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, ((ConstructCrusherTileEntity) tile).cactus));
		}
		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public int getShiftLines() {
		return 4;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ConstructCrusherTileEntity(grade);
	}

}
