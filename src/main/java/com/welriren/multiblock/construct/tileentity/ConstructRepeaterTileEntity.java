package com.welriren.multiblock.construct.tileentity;

/**
 * Passes every pulse it receives on through its out faces, at most once a tick (no endless loops).
 */
public class ConstructRepeaterTileEntity extends ConstructSidedOutputerTileEntity<ConstructBaseTileEntity> {

	private long lastPulse = -1;

	public ConstructRepeaterTileEntity() {
		this(0);
	}

	public ConstructRepeaterTileEntity(int grade) {
		super(grade);
	}

	@Override
	public void receiveSignal() {
		long now = field_145850_b.func_82737_E();
		if(now != lastPulse) {
			lastPulse = now;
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

}
