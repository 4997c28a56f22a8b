/*
 * Defines a block that hands player clicks and its own removal to a DisassemblyTableTileEntity,
 * which holds the logic. A click with a held IToolWrench goes to the wrench handler, and any other
 * click goes to the plain handler. Rendering uses the id shared with BlockFrameRenderer, and icons
 * are borrowed from another block.
 */
package com.welriren.multiblock;

import buildcraft.api.tools.IToolWrench;

import com.welriren.main.TestCore;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Block of the disassembly table; its tile entity does the work.
 */
public class BlockDisassemblyTable extends BlockContainer {

	public BlockDisassemblyTable() {
		super(Material.field_151573_f);
		func_149647_a(TestCore.testCreativeTab);
		func_149663_c("disassemblyTable");
		func_149711_c(1.0f);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Any tile other than a DisassemblyTableTileEntity leaves the click unhandled, so it
		// returns false.
		if(world.func_147438_o(x, y, z) instanceof DisassemblyTableTileEntity) {
			DisassemblyTableTileEntity tile = (DisassemblyTableTileEntity) world.func_147438_o(x, y, z);
			// Only an item that implements IToolWrench counts as a wrench; an empty hand takes the
			// plain path below.
			if(player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof IToolWrench) {
				// The parts are spawned by the server only.
				return world.field_72995_K || tile.onRightClickedByWrench(player, side, hitX, hitY, hitZ);
			}
			// Unlike the wrench path, this runs on both client and server.
			return tile.onRightClicked(player, side, hitX, hitY, hitZ);
		}
		return false;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// The tile hook runs only where field_72995_K is false, the same test the wrench path uses
		// to leave spawning to the server.
		if(!world.field_72995_K && world.func_147438_o(x, y, z) instanceof DisassemblyTableTileEntity) {
			((DisassemblyTableTileEntity) world.func_147438_o(x, y, z)).onTileRemoved();
		}
		// The tile hook runs before super, so the tile is read before the parent removal logic.
		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		// Uses the same render id as the frame renderer rather than a render id of its own.
		return TestCore.BLOCKFRAME_RENDER_ID;
	}

	/**
	 * Left empty because func_149691_a borrows its icons from another block.
	 */
	@Override
	public void func_149651_a(IIconRegister register) {
	}

	@Override
	public IIcon func_149691_a(int side, int meta) {
		// BlockFrameRenderer draws with vanilla icons; this one is for particles.
		return Blocks.field_150402_ci.func_149691_a(side, meta);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// Each placed table gets its own new tile.
		return new DisassemblyTableTileEntity();
	}

}
