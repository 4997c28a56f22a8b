/*
 * Draws the energy-provider block as an inventory item and in the world. It layers an inner cube
 * from 0.125 to 0.875, a frame picked by the block's grade, and a near-full shell. In the world
 * the shell's icon comes from the tile entity's energy level. The frame is drawn only when
 * Minecraft.func_71375_t() returns true, and it is built from the tile's isNeighberBaseBlock
 * flags.
 */
package com.welriren.client.renderer;

import com.welriren.main.TestCore;
import com.welriren.multiblock.BlockBaseFrame;
import com.welriren.multiblock.construct.block.ConstructEnergyProvider;
import com.welriren.multiblock.construct.block.ConstructFunctionalBase;
import com.welriren.multiblock.construct.tileentity.ConstructEnergyProviderTileEntity;
import com.welriren.utils.RenderingHelper;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

public class BlockEnergyProviderRenderer implements ISimpleBlockRenderingHandler{

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
	{
		RenderingHelper.renderInvCuboid(renderer, block, 0.125F, 0.125F, 0.125F, 0.875F, 0.875F, 0.875F, 4);

		// The cast assumes every block routed here is a ConstructFunctionalBase, and grade indexes
		// BlockBaseFrame.icons, so it must lie within that array.
		int grade = ((ConstructFunctionalBase)block).grade;

		renderer.func_147757_a(BlockBaseFrame.icons[grade]);
		RenderingHelper.renderInvCubeFrame(renderer, block, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0625F);

		renderer.func_147757_a(ConstructFunctionalBase.iconPane);
		// 0.06250625 is just above the frame thickness of 0.0625, so the pane sits just inside the
		// frame's inner faces instead of on them.
		RenderingHelper.renderInvCuboid(renderer, block, 0.06250625f, 0.06250625f, 0.06250625f, 0.93749374f, 0.93749374f, 0.93749374f);

		renderer.func_147771_a();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		renderer.func_147782_a(0.125, 0.125, 0.125, 0.875, 0.875, 0.875);
		renderer.func_147784_q(block, x, y, z);

		TileEntity te = world.func_147438_o(x, y, z);
		// Without a matching tile entity only the inner cube is drawn, and the method still
		// returns true.
		if(te instanceof ConstructEnergyProviderTileEntity){

			ConstructEnergyProviderTileEntity tile = (ConstructEnergyProviderTileEntity)world.func_147438_o(x, y, z);

			if(Minecraft.func_71375_t()){
				int grade = ((ConstructFunctionalBase)block).grade;
				boolean[] connection = tile.isNeighberBaseBlock;
				renderer.func_147757_a(BlockBaseFrame.icons[grade]);

				RenderingHelper.renderConnectedCubeFrame(connection, x, y, z, block, 0.0625, renderer);
			}

			// The level indexes ConstructEnergyProvider.energyIcon, so it must stay within that
			// array's bounds.
			int energy = tile.getEvergyLevel();
			renderer.func_147757_a(ConstructEnergyProvider.energyIcon[energy]);
			// Unlike the inventory pane, these bounds lie about 0.0000625 outside 0.0625 and
			// 0.9375 (0.0625 - 0.0624375), just beyond the frame's inner faces.
			renderer.func_147782_a(0.062437500804662704, 0.062437500804662704, 0.062437500804662704, 0.9375625252723694, 0.9375625252723694, 0.9375625252723694);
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
		return TestCore.ENERGYPROVIDER_RENDER_ID;
	}

}
