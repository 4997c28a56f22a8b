/*
 * Container with no slots; its constructor takes an IGuiSliderUser but keeps nothing from it, and
 * every player passes its usability check.
 */
package com.welriren.server.gui;

import com.welriren.tileentity.IGuiSliderUser;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class SliderInputContainer extends Container {

    public SliderInputContainer(IGuiSliderUser tile) {
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
