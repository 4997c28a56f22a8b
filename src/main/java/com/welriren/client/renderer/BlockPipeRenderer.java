/*
 * Draws a pipe block as a small core, a frame around it, and arms reaching toward connected sides.
 * With Minecraft.func_71375_t() true it draws a core plus a separate frame. Otherwise it draws a
 * single cube from 0.3125 to 0.6875. The frame icon is picked from the world metadata, 0 to 3.
 * Arms come from the BlockPipeTileEntity's connection array and are drawn only when that tile
 * entity exists and the array is set.
 */
package com.welriren.client.renderer;

import com.welriren.main.TestCore;
import com.welriren.multiblock.BlockPipeTileEntity;
import com.welriren.utils.RenderingHelper;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

public class BlockPipeRenderer implements ISimpleBlockRenderingHandler {

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
	{
		// Doubles the inventory model, whose shapes only span about 0.3125 to 0.625 of a block.
		GL11.glScalef(2F, 2F, 2F);

		renderer.func_147757_a(Blocks.field_150339_S.func_149733_h(0));
		// Uses the same frame arguments as the fancy world path, so the item matches a placed
		// pipe.
		RenderingHelper.renderInvCubeFrame(renderer, block, 0.3125F, 0.3125F, 0.3125F, 0.375F, 0.375F, 0.375F, 0.0625F);

		// The core's icon follows the item metadata through TestCore.pipe.
		renderer.func_147757_a(TestCore.pipe.func_149691_a(0, metadata));
		RenderingHelper.renderInvCuboid(renderer, block, 0.375F, 0.375F, 0.375F, 0.625F, 0.625F, 0.625F);

		renderer.func_147771_a();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		if(Minecraft.func_71375_t()){
			// The core is drawn before this method chooses any icon.
			renderer.func_147782_a(0.375, 0.375, 0.375, 0.625, 0.625, 0.625);
			renderer.func_147784_q(block, x, y, z);

			// For metadata outside 0 to 3, no icon is set here before the frame is drawn.
			int meta = world.func_72805_g(x, y, z);
			if(meta == 0){
				renderer.func_147757_a(Blocks.field_150339_S.func_149733_h(0));
			} else if(meta == 1){
				renderer.func_147757_a(Blocks.field_150340_R.func_149733_h(0));
			} else if(meta == 2){
				renderer.func_147757_a(Blocks.field_150484_ah.func_149733_h(0));
			} else if(meta == 3){
				renderer.func_147757_a(Blocks.field_150475_bE.func_149733_h(0));
			}
			RenderingHelper.renderCubeFrame(x, y, z, block, 0.3125, 0.3125, 0.3125, 0.375, 0.375, 0.375, 0.0625, renderer);
		} else{
			int meta = world.func_72805_g(x, y, z);
			if(meta == 0){
				renderer.func_147757_a(Blocks.field_150339_S.func_149733_h(0));
			} else if(meta == 1){
				renderer.func_147757_a(Blocks.field_150340_R.func_149733_h(0));
			} else if(meta == 2){
				renderer.func_147757_a(Blocks.field_150484_ah.func_149733_h(0));
			} else if(meta == 3){
				renderer.func_147757_a(Blocks.field_150475_bE.func_149733_h(0));
			}
			// One 0.375-wide cube (0.6875 - 0.3125) stands in for both the core and the frame.
			renderer.func_147782_a(0.3125, 0.3125, 0.3125, 0.6875, 0.6875, 0.6875);
			renderer.func_147784_q(block, x, y, z);
		}
		renderer.func_147771_a();

		TileEntity tileEntity = world.func_147438_o(x, y, z);
		BlockPipeTileEntity tile;
		if (tileEntity instanceof BlockPipeTileEntity) {
			tile = (BlockPipeTileEntity) world.func_147438_o(x, y, z);
		} else{
			// Returns false when no pipe tile entity is present, even though the core has already
			// been drawn.
			return false;
		}


		// A tile whose connection array is not yet set shows only the core.
		if(tile.connection == null){
			return true;
		}

		renderer.func_147757_a(Blocks.field_150402_ci.func_149733_h(0));

		// Index 0 spans y from 0 to 0.375 (bottom) and index 1 spans 0.625 to 1 (top). Indices 2
		// and 3 run along z toward the low and high faces, and 4 and 5 run along x. Each arm is
		// 0.25 wide to match the 0.375–0.625 core, and the array needs at least six entries.
		if (tile.connection[0]) {
			renderer.func_147782_a(0.375, 0.0, 0.375, 0.625, 0.375, 0.625);
			renderer.func_147784_q(block, x, y, z);
		}
		if (tile.connection[1]) {
			renderer.func_147782_a(0.375, 0.625, 0.375, 0.625, 1.0, 0.625);
			renderer.func_147784_q(block, x, y, z);
		}
		if (tile.connection[2]) {
			renderer.func_147782_a(0.375, 0.375, 0.0, 0.625, 0.625, 0.375);
			renderer.func_147784_q(block, x, y, z);
		}
		if (tile.connection[3]) {
			renderer.func_147782_a(0.375, 0.375, 0.625, 0.625, 0.625, 1.0);
			renderer.func_147784_q(block, x, y, z);
		}
		if (tile.connection[4]) {
			renderer.func_147782_a(0.0, 0.375, 0.375, 0.375, 0.625, 0.625);
			renderer.func_147784_q(block, x, y, z);
		}
		if (tile.connection[5]) {
			renderer.func_147782_a(0.625, 0.375, 0.375, 1.0, 0.625, 0.625);
			renderer.func_147784_q(block, x, y, z);
		}

		renderer.func_147771_a();
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public int getRenderId() {
		return TestCore.BLOCKPIPE_RENDER_ID;
	}

}
