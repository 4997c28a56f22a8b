/*
 * Minimal container with no slots, whose usability check passes for every player.
 */
package com.welriren.server.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class DummyContainer extends Container {
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
