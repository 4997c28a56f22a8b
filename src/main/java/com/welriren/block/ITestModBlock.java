/*
 * Declares the rarity a block reports for a given item stack.
 */
package com.welriren.block;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;

public interface ITestModBlock {

	public EnumRarity getRarity(ItemStack itemStack);
}
