/*
 * Draws the frame block with a fixed look that does not depend on world state. A 0.1875-thick
 * frame uses the side-0 icon of Blocks.field_150402_ci. It surrounds an inner cube from 0.125 to
 * 0.875 that uses the side-0 icon of Blocks.field_150333_U. The inventory and world paths draw the
 * same shapes through RenderingHelper's matching variants.
 */
package com.welriren.client.renderer;

import com.welriren.main.TestCore;
import com.welriren.utils.RenderingHelper;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.init.Blocks;
import net.minecraft.world.IBlockAccess;

public class BlockFrameRenderer implements ISimpleBlockRenderingHandler {

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
	{
		renderer.func_147757_a(Blocks.field_150402_ci.func_149733_h(0));
		// The bars are 3/16 thick while the cube starts at 2/16, so the bars overlap the cube's
		// edges by 1/16.
		RenderingHelper.renderInvCubeFrame(renderer, block, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.1875F);

		renderer.func_147757_a(Blocks.field_150333_U.func_149733_h(0));
		RenderingHelper.renderInvCuboid(renderer, block, 0.125F, 0.125F, 0.125F, 0.875F, 0.875F, 0.875F);

		renderer.func_147771_a();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		renderer.func_147757_a(Blocks.field_150402_ci.func_149733_h(0));
		RenderingHelper.renderCubeFrame(x, y, z, block, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0, 0.1875, renderer);

		renderer.func_147757_a(Blocks.field_150333_U.func_149733_h(0));
		renderer.func_147782_a(0.125, 0.125, 0.125, 0.875, 0.875, 0.875);
		renderer.func_147784_q(block, x, y, z);

		renderer.func_147771_a();
		// Always reports true, since nothing drawn here is conditional.
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public int getRenderId() {
		return TestCore.BLOCKFRAME_RENDER_ID;
	}

}
