/*
 * Wraps a Block as an ItemBlock and forwards rarity and tooltip requests to field_150939_a, cast
 * to ITestModBlock and IToolTipUser. Whatever that field holds must implement both interfaces, or
 * these calls throw ClassCastException.
 */
package com.welriren.item.itemBlock;

import com.welriren.block.ITestModBlock;
import com.welriren.client.IToolTipUser;
import com.welriren.main.TestCore;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockTestMod extends ItemBlock{

	public ItemBlockTestMod(Block block) {
		super(block);
		func_77637_a(TestCore.testCreativeTab);
		func_77625_d(64);
	}
	@Override
	public EnumRarity func_77613_e(ItemStack itemStack){
		return ((ITestModBlock)field_150939_a).getRarity(itemStack);
	}
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List tips, boolean advanced){
		((IToolTipUser)field_150939_a).addToolTip(tips, itemStack, player, advanced, GuiScreen.func_146272_n());
	}
}
