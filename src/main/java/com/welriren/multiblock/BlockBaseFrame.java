/*
 * Defines a frame block whose metadata, 0 to 4, picks one of five icons. Icon registration fills a
 * static array shared by every instance and also sets the pane icon used by
 * ConstructFunctionalBase. The creative list offers one stack per icon.
 */
package com.welriren.multiblock;

import com.welriren.main.TestCore;
import com.welriren.multiblock.construct.block.ConstructFunctionalBase;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/**
 * The plain frame of constructs; metadata is the grade (0 to 4).
 */
public class BlockBaseFrame extends Block {

	/**
	 * Its length of 5 sets both the number of icons and the number of creative stacks; it is
	 * filled only by func_149651_a on the client.
	 */
	public static IIcon[] icons = new IIcon[5];

	public BlockBaseFrame() {
		super(Material.field_151573_f);
		func_149647_a(TestCore.testCreativeTab);
		func_149663_c("baseFrame");
		func_149711_c(1.5F);
		func_149713_g(0);
	}

	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Metadata is used directly as the index, so it is expected to be in 0 to 4.
		return icons[meta];
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register) {
		for(int i = 0; i < icons.length; i++) {
			icons[i] = register.func_94245_a("MultiBlockMod:base_frame_" + i);
		}
		// The pane icon for ConstructFunctionalBase is registered in the same pass, so it is ready
		// together with the frame icons.
		ConstructFunctionalBase.iconPane = register.func_94245_a("MultiBlockMod:construct_pane");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		for(int i = 0; i < icons.length; i++) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public int func_149692_a(int meta) {
		// The metadata is returned unchanged, so the grade carries over.
		return meta;
	}

	@Override
	public int func_149645_b() {
		return TestCore.CONSTRUCTBASE_RENDER_ID;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

}
