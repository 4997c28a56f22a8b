package com.welriren.multiblock.construct.tileentity;

import com.welriren.main.TestCore;
import com.welriren.multiblock.BlockPipe;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A construct that outputs through its out faces (flagIO 1) to the nearest T on that face, directly
 * or at the other end of pipes of one channel.
 */
public abstract class ConstructSidedOutputerTileEntity<T> extends ConstructBaseTileEntity {

	@SuppressWarnings("unchecked")
	public OutputEntry<T>[] connection = new OutputEntry[6];

	public ConstructSidedOutputerTileEntity(int grade) {
		super(grade);
	}

	protected abstract Class<T> getTargetClass();

	/**
	 * False: a target already reached through another face is left out.
	 */
	protected abstract boolean shouldDistinguishSide();

	/**
	 * On the server a change of the targets goes to the clients, which look again on arrival.
	 */
	public void updateEntry() {
		Set<TileEntity> reached = new HashSet<TileEntity>();
		boolean changed = false;
		for(int i = 0; i < 6; i++) {
			OutputEntry<T> entry = flagIO[i] == 1 ? findTarget(i, reached) : null;
			changed |= entry == null ? connection[i] != null : connection[i] == null || entry.tile != connection[i].tile || entry.side != connection[i].side;
			connection[i] = entry;
		}
		if(changed) {
			updateClients();
		}
	}

	/**
	 * Breadth first from the face, through pipes of the channel of the pipe on that face.
	 */
	private OutputEntry<T> findTarget(int face, Set<TileEntity> reached) {
		World world = field_145850_b;
		ForgeDirection dir = ForgeDirection.getOrientation(face);
		int x = field_145851_c + dir.offsetX, y = field_145848_d + dir.offsetY, z = field_145849_e + dir.offsetZ;
		TileEntity first = world.func_147438_o(x, y, z);
		if(isTarget(first, reached)) {
			return new OutputEntry<T>(getTargetClass().cast(first), face ^ 1);
		}
		if(!(world.func_147439_a(x, y, z) instanceof BlockPipe)) {
			return null;
		}
		int channel = world.func_72805_g(x, y, z);
		Set<TileEntity> visited = new HashSet<TileEntity>();
		LinkedList<TileEntity> queue = new LinkedList<TileEntity>();
		visited.add(first);
		queue.add(first);
		while(!queue.isEmpty()) {
			TileEntity pipe = queue.poll();
			for(ForgeDirection next : ForgeDirection.VALID_DIRECTIONS) {
				x = pipe.field_145851_c + next.offsetX;
				y = pipe.field_145848_d + next.offsetY;
				z = pipe.field_145849_e + next.offsetZ;
				TileEntity tile = world.func_147438_o(x, y, z);
				if(tile == null || !visited.add(tile)) {
					continue;
				}
				if(isTarget(tile, reached)) {
					return new OutputEntry<T>(getTargetClass().cast(tile), next.ordinal() ^ 1);
				}
				// the block check leaves out a pipe being removed (its tile is still there)
				if(world.func_147439_a(x, y, z) instanceof BlockPipe && world.func_72805_g(x, y, z) == channel) {
					queue.add(tile);
				}
			}
		}
		return null;
	}

	private boolean isTarget(TileEntity tile, Set<TileEntity> reached) {
		return tile != this && getTargetClass().isInstance(tile) && (shouldDistinguishSide() || reached.add(tile));
	}

	/**
	 * Sends a pulse to every target; on the client the pulse shows as dots along the way.
	 */
	protected void sendSignal() {
		for(int i = 0; i < 6; i++) {
			if(connection[i] == null) {
				continue;
			}
			ConstructBaseTileEntity target = (ConstructBaseTileEntity) connection[i].getTile();
			target.receiveSignal();
			if(field_145850_b.field_72995_K) {
				ForgeDirection from = ForgeDirection.getOrientation(i);
				ForgeDirection to = ForgeDirection.getOrientation(connection[i].side);
				TestCore.spawnParticle(field_145850_b, 2, field_145851_c + 0.5 + from.offsetX * 0.5, field_145848_d + 0.5 + from.offsetY * 0.5, field_145849_e + 0.5 + from.offsetZ * 0.5,
						target.field_145851_c + 0.5 + to.offsetX * 0.5, target.field_145848_d + 0.5 + to.offsetY * 0.5, target.field_145849_e + 0.5 + to.offsetZ * 0.5, i, connection[i].side, 0x00FFFF);
			}
		}
	}

	@Override
	public void onNeighborChanged() {
		super.onNeighborChanged();
		updateEntry();
	}

	@Override
	public boolean onRightClickedByWrench(EntityPlayer player, int side) {
		super.onRightClickedByWrench(player, side);
		updateEntry();
		return true;
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		super.onDataPacket(net, packet);
		updateEntry();
	}

	public static class OutputEntry<T> {

		private final T tile;
		/** The face of the target the way enters. */
		public int side;

		public OutputEntry(T tile, int side) {
			this.tile = tile;
			this.side = side;
		}

		public T getTile() {
			return tile;
		}

	}

}
