/*
 * Block for the core of a multiblock structure, with its state in MultiBlockCoreTileEntity.
 * Right-clicks are routed to the tile entity by held item and sneaking, in the same way as the
 * casing block. The block stores the placer's facing as metadata 0 to 3. When removed, it drops
 * itself as one item carrying the data that writeToNBTForItemDrop writes from the tile entity.
 */
package com.welriren.multiblock;

import buildcraft.api.tools.IToolWrench;

import com.welriren.main.TestCore;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class MultiBlockCore extends BlockContainer {

	public static IIcon background;

	public MultiBlockCore() {
		super(Material.field_151573_f);
		func_149647_a(TestCore.testCreativeTab);
		func_149663_c("multiBlockCore");
		func_149713_g(0);
		func_149711_c(1.0f);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		if((world.func_147438_o(x, y, z) instanceof MultiBlockCoreTileEntity)) {
			MultiBlockCoreTileEntity tile = (MultiBlockCoreTileEntity) world.func_147438_o(x, y, z);

			if(player.func_70694_bm() == null) {
				if(!player.func_70093_af()) {
					return tile.onRightClicked(world, x, y, z, player, side, hitX, hitY, hitZ);
				} else {
					return tile.onShiftRightClicked(world, x, y, z, player, side, hitX, hitY, hitZ);
				}
			}
			if(player.func_70694_bm().func_77973_b() instanceof IToolWrench) {
				return tile.onRightClickedByWrench(world, player, side, hitX, hitY, hitZ);
			} else {
				return tile.onRightClicked(world, x, y, z, player, side, hitX, hitY, hitZ);
			}
		}

		return false;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase livingBase, ItemStack itemStack) {
		// Converts yaw to quarter turns, rounded to nearest and masked to 0 to 3. Yaw 90 gives
		// 90*4/360 + 0.5 = 1.5, floor 1; yaw -90 gives -0.5, floor -1, and -1 & 3 = 3.
		int rotation = MathHelper.func_76128_c((livingBase.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		world.func_72921_c(x, y, z, rotation, 2);
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// The item is built and spawned even without a MultiBlockCoreTileEntity, in which case it
		// carries no saved data. The tile entity is read before super handles the removal.
		ItemStack stack = new ItemStack(TestCore.multiBlockCore, 1);

		if(world.func_147438_o(x, y, z) instanceof MultiBlockCoreTileEntity) {
			MultiBlockCoreTileEntity tile = (MultiBlockCoreTileEntity) world.func_147438_o(x, y, z);
			tile.writeToNBTForItemDrop(stack);
		}

		world.func_72838_d(new EntityItem(world, x, y, z, stack));
		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
		// Empty, so the only core item is the one spawned in func_149749_a with the tile entity's
		// data on it.
		return new ArrayList<ItemStack>();
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int meta) {
		return true;
	}

	@Override
	public int func_149645_b() {
		return TestCore.MULTIBLOCK_RENDER_ID;
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		background = register.func_94245_a("MultiBlockMod:multi_block_background");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// The inventory icon is borrowed from a vanilla block in Blocks for every side and
		// metadata.
		return Blocks.field_150402_ci.func_149691_a(side, meta);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new MultiBlockCoreTileEntity();
	}

}
