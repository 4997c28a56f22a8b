/*
 * Declares adding tooltip lines with advanced and shift flags, and reporting line counts for the
 * plain and shift displays.
 */
package com.welriren.client;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IToolTipUser {

	public void addToolTip(List<String> tips, ItemStack itemStack, EntityPlayer player, boolean advanced, boolean shift);

	public int getNeutralLines();

	public int getShiftLines();

}
