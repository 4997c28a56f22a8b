package com.welriren.multiblock.construct.tileentity;

import com.welriren.multiblock.BlockBaseFrame;
import com.welriren.multiblock.construct.block.ConstructFunctionalBase;
import com.welriren.network.SimpleTilePacket;
import com.welriren.register.ConstructPartRegistry;
import com.welriren.tileentity.ISimpleTilePacketUser;
import com.welriren.utils.Position;
import com.welriren.utils.RectangularSolid;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Tile of every construct: grade, the IO setting of each face, the wrench highlight and the
 * neighbour flags the renderers read.
 */
public class ConstructBaseTileEntity extends TileEntity implements ISimpleTilePacketUser {

	public int grade;
	public boolean[] isNeighberBaseBlock = new boolean[6];
	public int[] flagIO = {-1, -1, -1, -1, -1, -1};
	public int restRenderTicks;
	public int renderSide = -1;

	// set when restored from a part tag (no world), for renderPart
	private Block partBlock;
	private int partMeta;
	private boolean initialized;

	public ConstructBaseTileEntity() {
	}

	public ConstructBaseTileEntity(int grade) {
		this.grade = grade;
	}

	public void updateIsNeighberBaseBlock() {
		for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			Block block = field_145850_b.func_147439_a(field_145851_c + dir.offsetX, field_145848_d + dir.offsetY, field_145849_e + dir.offsetZ);
			isNeighberBaseBlock[dir.ordinal()] = block instanceof ConstructFunctionalBase || block instanceof BlockBaseFrame;
		}
	}

	/**
	 * On the server a change of the flags goes to the clients, which look again on arrival.
	 */
	public void onNeighborChanged() {
		boolean[] old = isNeighberBaseBlock.clone();
		updateIsNeighberBaseBlock();
		if(!Arrays.equals(old, isNeighberBaseBlock)) {
			updateClients();
		}
	}

	public boolean onRightClicked(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public boolean onRightClickedByWrench(EntityPlayer player, int side) {
		// none (-1) -> in (0) -> out (1) -> none
		flagIO[side] = flagIO[side] == 1 ? -1 : flagIO[side] + 1;
		renderSide = side;
		restRenderTicks = 60;
		if(!field_145850_b.field_72995_K) {
			sync();
		}
		return true;
	}

	/**
	 * A pulse arrives from a signal outputer.
	 */
	public void receiveSignal() {
	}

	@Override
	public void func_145845_h() {
		// world load and plain setBlock give no neighbour callback before the first tick
		if(!initialized) {
			initialized = true;
			onNeighborChanged();
		}
		if(restRenderTicks > 0) {
			restRenderTicks--;
		}
	}

	protected TileEntity getNeighbor(int side) {
		ForgeDirection dir = ForgeDirection.getOrientation(side);
		return field_145850_b.func_147438_o(field_145851_c + dir.offsetX, field_145848_d + dir.offsetY, field_145849_e + dir.offsetZ);
	}

	/**
	 * The container next to this whose connectDirection points here (this is its processor), or
	 * null.
	 */
	protected ConstructContainerTileEntity getWorkedContainer() {
		for(int i = 0; i < 6; i++) {
			TileEntity tile = getNeighbor(i);
			// i ^ 1 is the opposite side
			if(tile instanceof ConstructContainerTileEntity && ((ConstructContainerTileEntity) tile).connectDirection == (i ^ 1)) {
				return (ConstructContainerTileEntity) tile;
			}
		}
		return null;
	}

	/**
	 * On the server, sends the description packet to the clients, which look again at what they
	 * work out themselves; on a client, nothing.
	 */
	protected void updateClients() {
		if(!field_145850_b.field_72995_K) {
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
	}

	/**
	 * Saves and sends the description packet to the clients (server only).
	 */
	protected void sync() {
		func_70296_d();
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public SimpleTilePacket getPacket(SimpleTilePacket.PacketType type) {
		return null;
	}

	@Override
	public void processCommand(SimpleTilePacket.PacketType type, Object value) {
	}

	@Override
	public Position getPosition() {
		return new Position(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void func_70296_d() {
		super.func_70296_d();
		// parts of a multiblock have no world
		if(field_145850_b != null && !field_145850_b.field_72995_K) {
			SimpleTilePacket packet = getPacket(SimpleTilePacket.PacketType.NBT_CONTENT);
			if(packet != null) {
				SimpleTilePacket.sendToClients(packet, this);
			}
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		grade = tag.func_74762_e("grade");
		flagIO = tag.func_74759_k("flagIO");
		if(tag.func_74764_b("name")) {
			partBlock = ConstructPartRegistry.getBlockFromNBTName(tag.func_74779_i("name"), grade);
			partMeta = tag.func_74762_e("meta");
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		tag.func_74768_a("grade", grade);
		tag.func_74783_a("flagIO", flagIO);
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
		tag.func_74768_a("renderSide", renderSide);
		tag.func_74768_a("restRenderTicks", restRenderTicks);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		NBTTagCompound tag = packet.func_148857_g();
		func_145839_a(tag);
		renderSide = tag.func_74762_e("renderSide");
		restRenderTicks = tag.func_74762_e("restRenderTicks");
		updateIsNeighberBaseBlock();
		field_145850_b.func_147458_c(field_145851_c, field_145848_d, field_145849_e, field_145851_c, field_145848_d, field_145849_e);
	}

	/**
	 * The whole save plus what a multiblock item needs to restore this as a part: name, metadata
	 * and the place relative to the solid's origin (overwriting the tile's own coordinates).
	 */
	public void writeDetailToNBTForItemStack(NBTTagCompound tag, RectangularSolid solid) {
		func_145841_b(tag);
		tag.func_74778_a("name", ConstructPartRegistry.getNBTName(field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e)));
		tag.func_74768_a("meta", field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e));
		tag.func_74768_a("x", field_145851_c - solid.x);
		tag.func_74768_a("y", field_145848_d - solid.y);
		tag.func_74768_a("z", field_145849_e - solid.z);
	}

	/**
	 * Draws this part's block at the current GL origin.
	 */
	@SideOnly(Side.CLIENT)
	public void renderPart(double ticks) {
		Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
		new RenderBlocks().func_147800_a(partBlock, partMeta, 1F);
	}

}
