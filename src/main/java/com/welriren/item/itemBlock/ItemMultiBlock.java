/*
 * Places the core block like any ItemBlock, then loads a tagged stack's contents into the new core
 * tile.
 */
package com.welriren.item.itemBlock;

import com.welriren.multiblock.MultiBlockCoreTileEntity;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Item of the core; a stack with a tag holds a captured machine, which placing puts back.
 */
public class ItemMultiBlock extends ItemBlock {

	public ItemMultiBlock(Block block) {
		super(block);
	}

	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
		// If the placement fails, the method returns false before any tile is touched.
		if(!super.placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, metadata)) {
			return false;
		}
		// Runs only for a stack that has a tag and only when the tile at the spot is a
		// MultiBlockCoreTileEntity; any other placement stays a plain block.
		if(stack.func_77942_o() && world.func_147438_o(x, y, z) instanceof MultiBlockCoreTileEntity) {
			((MultiBlockCoreTileEntity) world.func_147438_o(x, y, z)).readFromItemStack(stack);
		}
		return true;
	}

}
