package com.welriren.multiblock.construct.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

/**
 * Sends a pulse through its out faces when a redstone signal reaches it (rising edge).
 */
public class ConstructEventCatcherTileEntity extends ConstructSidedOutputerTileEntity<ConstructBaseTileEntity> {

	private boolean powered;

	public ConstructEventCatcherTileEntity() {
		this(0);
	}

	public ConstructEventCatcherTileEntity(int grade) {
		super(grade);
	}

	/**
	 * Only the server hears of redstone; the clients learn of the change from the description
	 * packet.
	 */
	@Override
	public void onNeighborChanged() {
		super.onNeighborChanged();
		boolean now = field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
		if(now && !powered) {
			sendSignal();
		}
		if(now != powered) {
			powered = now;
			updateClients();
		}
	}

	/**
	 * The pulse the server sent shows on the client as it arrives.
	 */
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		boolean was = powered;
		super.onDataPacket(net, packet);
		if(powered && !was) {
			sendSignal();
		}
	}

	@Override
	protected Class<ConstructBaseTileEntity> getTargetClass() {
		return ConstructBaseTileEntity.class;
	}

	@Override
	protected boolean shouldDistinguishSide() {
		return false;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		powered = tag.func_74767_n("powered");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		tag.func_74757_a("powered", powered);
	}

}
