package com.welriren.multiblock;

import com.welriren.multiblock.construct.block.ConstructFunctionalBase;
import com.welriren.multiblock.construct.tileentity.ConstructSidedOutputerTileEntity;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A pipe joins the pipes of its channel (metadata) and the constructs next to it. Blocks are
 * checked rather than tiles: while a block is removed its tile is still there.
 */
public class BlockPipeTileEntity extends TileEntity {

	/** In ForgeDirection order. */
	public boolean[] connection = new boolean[6];

	private boolean checked;

	public void checkConnection() {
		checked = true;
		World world = field_145850_b;
		int channel = world.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		boolean changed = false;
		for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			int x = field_145851_c + dir.offsetX, y = field_145848_d + dir.offsetY, z = field_145849_e + dir.offsetZ;
			Block block = world.func_147439_a(x, y, z);
			boolean connect = block instanceof ConstructFunctionalBase || block instanceof BlockPipe && world.func_72805_g(x, y, z) == channel;
			changed |= connection[dir.ordinal()] != connect;
			connection[dir.ordinal()] = connect;
		}
		if(changed) {
			// on the server this sends the description packet, on the client it redraws
			world.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			updateOutputers();
		}
	}

	/**
	 * Called from breakBlock: the networks this pipe joined are looked at again.
	 */
	public void onTileRemoved() {
		for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			int x = field_145851_c + dir.offsetX, y = field_145848_d + dir.offsetY, z = field_145849_e + dir.offsetZ;
			TileEntity tile = field_145850_b.func_147438_o(x, y, z);
			if(tile instanceof BlockPipeTileEntity && field_145850_b.func_147439_a(x, y, z) instanceof BlockPipe) {
				((BlockPipeTileEntity) tile).updateOutputers();
			} else if(tile instanceof ConstructSidedOutputerTileEntity) {
				((ConstructSidedOutputerTileEntity<?>) tile).updateEntry();
			}
		}
	}

	/**
	 * Every outputer next to this pipe's network looks for its targets again.
	 */
	private void updateOutputers() {
		World world = field_145850_b;
		int channel = world.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		Set<TileEntity> visited = new HashSet<TileEntity>();
		LinkedList<TileEntity> queue = new LinkedList<TileEntity>();
		visited.add(this);
		queue.add(this);
		while(!queue.isEmpty()) {
			TileEntity pipe = queue.poll();
			for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
				int x = pipe.field_145851_c + dir.offsetX, y = pipe.field_145848_d + dir.offsetY, z = pipe.field_145849_e + dir.offsetZ;
				TileEntity tile = world.func_147438_o(x, y, z);
				if(tile == null || !visited.add(tile)) {
					continue;
				}
				if(tile instanceof ConstructSidedOutputerTileEntity) {
					((ConstructSidedOutputerTileEntity<?>) tile).updateEntry();
				} else if(world.func_147439_a(x, y, z) instanceof BlockPipe && world.func_72805_g(x, y, z) == channel) {
					queue.add(tile);
				}
			}
		}
	}

	/**
	 * Tells a client to look at its connections again.
	 */
	@Override
	public Packet func_145844_m() {
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, new NBTTagCompound());
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		checkConnection();
	}

	@Override
	public void func_145845_h() {
		// world load and plain setBlock give no callback before the first tick
		if(!checked) {
			checkConnection();
		}
	}

}
