package com.welriren.multiblock.construct.tileentity;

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

	@Override
	public void onNeighborChanged() {
		super.onNeighborChanged();
		boolean now = field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
		if(now && !powered) {
			sendSignal();
		}
		powered = now;
	}

	@Override
	protected Class<ConstructBaseTileEntity> getTargetClass() {
		return ConstructBaseTileEntity.class;
	}

	@Override
	protected boolean shouldDistinguishSide() {
		return false;
	}

}
