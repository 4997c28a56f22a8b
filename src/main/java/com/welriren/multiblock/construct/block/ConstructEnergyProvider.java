/*
 * Block for the energy provider construct. It registers the block's base icon and five energy
 * textures, which go into a shared static array that the renderer indexes by level. It picks its
 * own render id, shows three shift tooltip lines and creates a tile that carries the block's
 * grade.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.main.TestCore;
import com.welriren.multiblock.construct.tileentity.ConstructEnergyProviderTileEntity;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Energy provider: its renderer shows energyIcon[level] on a shell around the block.
 */
public class ConstructEnergyProvider extends ConstructFunctionalBase {

	/**
	 * Static, so every grade's block shares one array; its five entries match getEvergyLevel's
	 * range of 0 to 4.
	 */
	public static IIcon[] energyIcon = new IIcon[5];

	public ConstructEnergyProvider(int grade) {
		super(grade);
		func_149663_c("energyProvider");
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		// The block's own icon is borrowed from face 0 of a vanilla block.
		this.field_149761_L = Blocks.field_150402_ci.func_149733_h(0);
		for(int i = 0; i < energyIcon.length; i++) {
			// Loads energy_0 to energy_4; each grade's block registers again and overwrites the
			// same entries.
			energyIcon[i] = register.func_94245_a("MultiBlockMod:energy_" + i);
		}
	}

	@Override
	public int func_149645_b() {
		return TestCore.ENERGYPROVIDER_RENDER_ID;
	}

	@Override
	public int getShiftLines() {
		// addToolTip reads the keys .shift.0 to .shift.2.
		return 3;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// The metadata is ignored; the tile gets the grade this block was built with.
		return new ConstructEnergyProviderTileEntity(grade);
	}

}
