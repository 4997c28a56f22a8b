/*
 * Clock pulser tile. On every tick it sends a pulse through its out faces whenever world time is a
 * multiple of interval. A right click opens slider screen 0, which supplies a server container and
 * a client screen. The slider's value comes back as a SLIDER_INPUT command that sets interval and
 * syncs it. interval is also saved in the tile tag.
 */
package com.welriren.multiblock.construct.tileentity;

import com.welriren.client.gui.GuiSliderInput;
import com.welriren.main.TestCore;
import com.welriren.network.SimpleTilePacket;
import com.welriren.server.gui.SliderInputContainer;
import com.welriren.tileentity.IGuiSliderUser;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Sends a pulse through its out faces every interval ticks; the interval is set with the slider
 * screen (GUI 0).
 */
public class ConstructClockPulserTileEntity extends ConstructSidedOutputerTileEntity<ConstructBaseTileEntity> implements IGuiSliderUser {

	/**
	 * Ticks between pulses, default 20; the slider limits it to the range 1 to 200.
	 */
	public int interval = 20;

	public ConstructClockPulserTileEntity() {
		this(0);
	}

	public ConstructClockPulserTileEntity(int grade) {
		super(grade);
	}

	@Override
	public void func_145845_h() {
		// The super call runs first, so the neighbour flags are initialized before the first
		// pulse.
		super.func_145845_h();
		// Uses total world time, not a counter of its own. With interval 20, pulses fire at times
		// 0, 20, 40 and so on; there is no side check, so this runs on client and server alike.
		if(field_145850_b.func_82737_E() % interval == 0) {
			sendSignal();
		}
	}

	@Override
	public boolean onRightClicked(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// GUI id 0; getGuiElement ignores the id and always builds the slider pair.
		player.openGui(TestCore.instance, 0, world, x, y, z);
		return true;
	}

	@Override
	public Object getGuiElement(EntityPlayer player, int id, boolean server) {
		return server ? new SliderInputContainer(this) : new GuiSliderInput(this);
	}

	@Override
	public void processCommand(SimpleTilePacket.PacketType type, Object value) {
		if(type == SimpleTilePacket.PacketType.SLIDER_INPUT) {
			// Expects an Integer from the slider; sync then saves it and sends it to the clients.
			interval = (Integer) value;
			sync();
		}
	}

	@Override
	public int getValue() {
		return interval;
	}

	@Override
	public int getMinValue() {
		return 1;
	}

	@Override
	public int getMaxValue() {
		return 200;
	}

	@Override
	public String getContainerName() {
		return "clockPulser";
	}

	@Override
	protected Class<ConstructBaseTileEntity> getTargetClass() {
		// Any construct tile can receive its pulses.
		return ConstructBaseTileEntity.class;
	}

	@Override
	protected boolean shouldDistinguishSide() {
		return false;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		interval = tag.func_74762_e("interval");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		tag.func_74768_a("interval", interval);
	}

}
