/*
 * Joins packet handling and GUI tile roles with a bounded integer value.
 */
package com.welriren.tileentity;

import com.welriren.main.GuiHandler;

public interface IGuiSliderUser extends ISimpleTilePacketUser, GuiHandler.IGuiTile {
	
	int getValue();
	
	int getMinValue();
	
	int getMaxValue();
	
	String getContainerName();
	
}
