/*
 * Container block of the given grade whose tile entity is a ConstructContainerTileEntity, drawn
 * through CONTAINER_RENDER_ID.
 */
package com.welriren.multiblock.construct.block;

import com.welriren.main.TestCore;
import com.welriren.multiblock.construct.tileentity.ConstructContainerTileEntity;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ConstructContainer extends ConstructFunctionalBase {

	public ConstructContainer(int grade) {
		super(grade);
		func_149663_c("container");
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);

		// When the block is added and whenever a neighbour changes, the tile first re-checks its
		// neighbour connections. Then only this one block, from x,y,z to x,y,z, is marked for
		// re-render, so the drawing follows the new connection state.
		if(tile instanceof ConstructContainerTileEntity) {
			((ConstructContainerTileEntity) tile).checkNeighberBlockConnection();
			world.func_147458_c(x, y, z, x, y, z);
		}
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {
		TileEntity tile = world.func_147438_o(x, y, z);

		// Same refresh as when the block is added; it does nothing if the position holds no
		// ConstructContainerTileEntity.
		if(tile instanceof ConstructContainerTileEntity) {
			((ConstructContainerTileEntity) tile).checkNeighberBlockConnection();
			world.func_147458_c(x, y, z, x, y, z);
		}
	}

	@Override
	public int func_149645_b() {
		return TestCore.CONTAINER_RENDER_ID;
	}

	@Override
	public int getShiftLines() {
		return 5;
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		// The base icon is the shared null texture registered under the mod's prefix.
		this.field_149761_L = register.func_94245_a("MultiBlockMod:null");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ConstructContainerTileEntity(grade);
	}

}
