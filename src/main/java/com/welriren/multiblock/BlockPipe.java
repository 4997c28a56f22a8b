/*
 * Pipe block with a thin centre core and a metadata value from 0 to 3 that a wrench click cycles.
 * A new pipe copies the metadata of the pipe it was placed against. Placement, wrench clicks and
 * neighbour changes make the BlockPipeTileEntity rerun checkConnection. That call fills the
 * connection array, which collision then reads to add one arm per connected side. Removing the
 * block calls onTileRemoved on the tile before the parent cleanup.
 */
package com.welriren.multiblock;

import buildcraft.api.tools.IToolWrench;

import com.welriren.main.TestCore;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockPipe extends BlockContainer {

	public BlockPipe() {
		super(Material.field_151576_e);

		func_149647_a(TestCore.testCreativeTab);
		func_149663_c("pipe");
		func_149713_g(0);
		func_149711_c(1.5F);
		// The core is a cube 0.375 wide, centred in the block and running from 0.3125 to 0.6875 on
		// each axis.
		func_149676_a(0.3125F, 0.3125F, 0.3125F, 0.6875F, 0.6875F, 0.6875F);
	}

	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta){
		// The hit side faces out of the clicked block, so its opposite points back at it. For
		// example, clicking the top (side 1) of a pipe gives DOWN, which reaches that pipe from
		// the new block above it.
		ForgeDirection dir = ForgeDirection.getOrientation(side).getOpposite();
		if(world.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ) instanceof BlockPipeTileEntity){
			return world.func_72805_g(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
		}
		// When placed against anything other than a pipe, the new pipe starts at metadata 0.
		return 0;
	}
	@Override
	public void func_149714_e(World world, int x, int y, int z, int meta) {
		super.func_149714_e(world, x, y, z, meta);
		// The parent runs first, and the tile may be absent, so the instanceof test guards the
		// cast.
		if(!(world.func_147438_o(x, y, z) instanceof BlockPipeTileEntity))return;
		BlockPipeTileEntity tile = (BlockPipeTileEntity) world.func_147438_o(x, y, z);
		tile.checkConnection();
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ){
		if(player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof IToolWrench){
			if(world.func_147438_o(x, y, z) instanceof BlockPipeTileEntity){
				int meta = world.func_72805_g(x, y, z);
				// Cycles the value 0→1→2→3→0, written with flag 3.
				world.func_72921_c(x, y, z, meta == 3 ? 0 : meta + 1, 3);
				((BlockPipeTileEntity) world.func_147438_o(x, y, z)).checkConnection();
				// All six neighbouring pipes also rerun checkConnection, so they recompute against
				// the changed metadata.
				for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS){
					if(world.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ) instanceof BlockPipeTileEntity){
						((BlockPipeTileEntity) world.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ)).checkConnection();
					}
				}
			}
			// Any wrench click is consumed, even on a block without a pipe tile.
			return true;
		}
		// Any other item, or an empty hand, falls through to default handling.
		return false;
	}

	@Override
	public void onNeighborChange(IBlockAccess world, int x, int y, int z, int tileX, int tileY, int tileZ) {
		super.onNeighborChange(world, x, y, z, tileX, tileY, tileZ);
		if(!(world.func_147438_o(x, y, z) instanceof BlockPipeTileEntity))return;
		BlockPipeTileEntity tile = (BlockPipeTileEntity) world.func_147438_o(x, y, z);
		tile.checkConnection();
	}
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// The tile is notified while it still exists; the parent call that follows removes it.
		if (world.func_147438_o(x, y, z) instanceof BlockPipeTileEntity) {
			BlockPipeTileEntity tile = (BlockPipeTileEntity) world.func_147438_o(x, y, z);
			tile.onTileRemoved();
		}
		super.func_149749_a(world, x, y, z, block, meta);
	}
	@Override
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB aabb, List list, Entity entity){
		// Bounds are shared block state, so the core is restored before the first box and again at
		// the end.
		func_149676_a(0.3125F, 0.3125F, 0.3125F, 0.6875F, 0.6875F, 0.6875F);
		super.func_149743_a(world, x, y, z, aabb, list, entity);
		if(!(world.func_147438_o(x, y, z) instanceof BlockPipeTileEntity))return;
		BlockPipeTileEntity tile = (BlockPipeTileEntity) world.func_147438_o(x, y, z);
		// With no connection array yet, only the core collides.
		if(tile.connection == null)return;

		// Each connected side adds one arm reaching from the core to that face. Indices follow
		// ForgeDirection order: 0 down, 1 up, 2 north (z to 0), 3 south (z to 1), 4 west (x to 0),
		// 5 east (x to 1).
		if (tile.connection[0]) {
			func_149676_a(0.3125F, 0.0F, 0.3125F, 0.6875F, 0.6875F, 0.6875F);
			super.func_149743_a(world, x, y, z, aabb, list, entity);
		}
		if (tile.connection[1]) {
			func_149676_a(0.3125F, 0.3125F, 0.3125F, 0.6875F, 1F, 0.6875F);
			super.func_149743_a(world, x, y, z, aabb, list, entity);
		}
		if (tile.connection[2]) {
			func_149676_a(0.3125F, 0.3125F, 0F, 0.6875F, 0.6875F, 0.6875F);
			super.func_149743_a(world, x, y, z, aabb, list, entity);
		}
		if (tile.connection[3]) {
			func_149676_a(0.3125F, 0.3125F, 0.3125F, 0.6875F, 0.6875F, 1F);
			super.func_149743_a(world, x, y, z, aabb, list, entity);
		}
		if (tile.connection[4]) {
			func_149676_a(0F, 0.3125F, 0.3125F, 0.6875F, 0.6875F, 0.6875F);
			super.func_149743_a(world, x, y, z, aabb, list, entity);
		}
		if (tile.connection[5]) {
			func_149676_a(0.3125F, 0.3125F, 0.3125F, 1F, 0.6875F, 0.6875F);
			super.func_149743_a(world, x, y, z, aabb, list, entity);
		}
		func_149676_a(0.3125F, 0.3125F, 0.3125F, 0.6875F, 0.6875F, 0.6875F);
		func_149683_g();
	}

	@Override
	public boolean func_149662_c(){
		return false;
	}

	@Override
	public boolean func_149686_d(){
		return false;
	}

	@Override
	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int meta) {
		return true;
	}
	
	@Override
	public int func_149645_b(){
		// Rendering is left to whatever renderer is registered under TestCore.BLOCKPIPE_RENDER_ID.
		return TestCore.BLOCKPIPE_RENDER_ID;
	}
	@Override
	public IIcon func_149691_a(int side, int meta){
		// Every side and metadata value borrows face 0 of Blocks.field_150451_bX, which is cached
		// in field_149761_L.
		field_149761_L = Blocks.field_150451_bX.func_149691_a(0, 0);
		return field_149761_L;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister register){
		field_149761_L = Blocks.field_150451_bX.func_149691_a(0, 0);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta){
		// Each pipe gets its own BlockPipeTileEntity, whatever its metadata.
		return new BlockPipeTileEntity();
	}
}
