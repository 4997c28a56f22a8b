/*
 * Metadata item form of a block whose name key is super.func_77658_a() plus "." plus
 * func_77960_j(), so a value of 3 yields "<base>.3".
 */
package com.welriren.item.itemBlock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlockWithMetadata;
import net.minecraft.item.ItemStack;

public class ItemBlockWithMeta extends ItemBlockWithMetadata{

	public ItemBlockWithMeta(Block block){
		super(block, block);
	}
	@Override
	public String func_77667_c(ItemStack itemStack){
		return super.func_77658_a() + "." + itemStack.func_77960_j();
	}
}
