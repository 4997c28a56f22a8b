/*
 * Declares drawing a HUD for the cursor's hit target, and comparing an object's current hit with
 * an earlier one.
 */
package com.welriren.client;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MovingObjectPosition;

public interface IHUDUser {

	public void renderHUD(Minecraft mc, double partialTick, MovingObjectPosition objectMouseOver);

	public boolean comparePastRenderObj(Object obj, MovingObjectPosition objectMouseOver, MovingObjectPosition past);

}
