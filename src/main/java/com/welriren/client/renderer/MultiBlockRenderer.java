/*
 * Draws multiblock casing and core blocks through Forge's simple block rendering hook, choosing
 * the shape by block class. In the inventory a casing is a near-full cuboid and a core is a bare
 * cube frame, and blocks of any other class draw nothing. In the world a casing is an inset cuboid
 * plus one face pad for each IO flag read from its MultiBlockCasingTileEntity. The pad geometry,
 * icons and flag encoding match those of ConstructContainerRenderer.
 */
package com.welriren.client.renderer;

import com.welriren.main.TestCore;
import com.welriren.multiblock.MultiBlockCasing;
import com.welriren.multiblock.MultiBlockCasingTileEntity;
import com.welriren.multiblock.MultiBlockCore;
import com.welriren.multiblock.MultiBlockCoreTileEntity;
import com.welriren.utils.RenderingHelper;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.init.Blocks;
import net.minecraft.world.IBlockAccess;

public class MultiBlockRenderer implements ISimpleBlockRenderingHandler
{

	/*
	 * (非 Javadoc)
	 * @see cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler#renderInventoryBlock(net.minecraft.block.Block,
	 * int, int, net.minecraft.client.renderer.RenderBlocks)
	 */
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
	{
		// Casing is tested first, so a block that is both a casing and a core is drawn as a
		// casing.
		if (block instanceof MultiBlockCasing)
		{
			// The casing inset is about 0.0208 per side, spanning 0.020835416 to 0.9791646 on each
			// axis.
			RenderingHelper.renderInvCuboid(renderer, block, 0.020835416F, 0.020835416F, 0.020835416F, 0.97916460F,
					0.97916460F, 0.97916460F);
		} else if (block instanceof MultiBlockCore)
		{
			// The core shows only a full-block frame with 0.0625-thick bars and no fill.
			RenderingHelper.renderInvCubeFrame(renderer, block, 0F, 0F, 0F, 1F, 1F, 1F, 0.0625F);
		}
	}

	/*
	 * (非 Javadoc)
	 * @see cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler#renderWorldBlock(net.minecraft.world.
	 * IBlockAccess, int, int, int, net.minecraft.block.Block, int, net.minecraft.client.renderer.RenderBlocks)
	 */
	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId,
			RenderBlocks renderer)
	{
		if (block instanceof MultiBlockCasing)
		{
			renderer.func_147771_a();

			// Same 0.0625-plus-margin inset as the container pane, drawn for every casing whether
			// or not a tile entity exists.
			renderer.func_147782_a(0.06250625103712082D, 0.06250625103712082D, 0.06250625103712082D, 0.9374937415122986D,
					0.9374937415122986D, 0.9374937415122986D);
			renderer.func_147784_q(block, x, y, z);

			// A casing without its tile entity, or whose flagIO is null, shows only the inset box.
			if ( (world.func_147438_o(x, y, z)) instanceof MultiBlockCasingTileEntity)
			{
				MultiBlockCasingTileEntity tile = (MultiBlockCasingTileEntity)world.func_147438_o(x, y, z);

				if (tile.flagIO != null)
				{
					// Six entries in ForgeDirection order. Value 0 picks the func_149691_a(0, 3)
					// icon and value 1 the func_149691_a(0, 1) icon; any other value leaves that
					// face bare.
					int[] flagIO = tile.flagIO;
					// down
					if (flagIO[0] == 0)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						// The pad is a 0.375 square centred on the face and 0.125 deep; this down
						// pad spans y 0 to 0.125.
						renderer.func_147782_a(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.125D, 0.6875D);
						renderer.func_147784_q(block, x, y, z);
					} else if (flagIO[0] == 1)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.125D, 0.6875D);
						renderer.func_147784_q(block, x, y, z);
					}

					// up
					if (flagIO[1] == 0)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						renderer.func_147782_a(0.3125D, 0.875D, 0.3125D, 0.6875D, 1.0D, 0.6875D);
						renderer.func_147784_q(block, x, y, z);
					} else if (flagIO[1] == 1)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.3125D, 0.875D, 0.3125D, 0.6875D, 1.0D, 0.6875D);
						renderer.func_147784_q(block, x, y, z);
					}

					// neg z
					if (flagIO[2] == 0)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						renderer.func_147782_a(0.3125D, 0.3125D, 0.0D, 0.6875D, 0.6875D, 0.125D);
						renderer.func_147784_q(block, x, y, z);
					} else if (flagIO[2] == 1)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.3125D, 0.3125D, 0.0D, 0.6875D, 0.6875D, 0.125D);
						renderer.func_147784_q(block, x, y, z);
					}

					// pos z
					if (flagIO[3] == 0)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						renderer.func_147782_a(0.3125D, 0.3125D, 0.875D, 0.6875D, 0.6875D, 1.0D);
						renderer.func_147784_q(block, x, y, z);
					} else if (flagIO[3] == 1)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.3125D, 0.3125D, 0.875D, 0.6875D, 0.6875D, 1.0D);
						renderer.func_147784_q(block, x, y, z);
					}

					// neg x
					if (flagIO[4] == 0)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						renderer.func_147782_a(0.0D, 0.3125D, 0.3125D, 0.125D, 0.6875D, 0.6875D);
						renderer.func_147784_q(block, x, y, z);
					} else if (flagIO[4] == 1)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.0D, 0.3125D, 0.3125D, 0.125D, 0.6875D, 0.6875D);
						renderer.func_147784_q(block, x, y, z);
					}

					// pos x
					if (flagIO[5] == 0)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						// The +x pad spans x 0.875 to 1.0, flush with that face of the block.
						renderer.func_147782_a(0.875D, 0.3125D, 0.3125D, 1.0D, 0.6875D, 0.6875D);
						renderer.func_147784_q(block, x, y, z);
					} else if (flagIO[5] == 1)
					{
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.875D, 0.3125D, 0.3125D, 1.0D, 0.6875D, 0.6875D);
						renderer.func_147784_q(block, x, y, z);
					}
				}
			}

		} else if (world.func_147438_o(x, y, z) instanceof MultiBlockCoreTileEntity)
		{

		}
		// Reached on every path, and true is then returned whichever branch ran.
		renderer.func_147771_a();
		return true;
	}

	/*
	 * (非 Javadoc)
	 * @see cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler#shouldRender3DInInventory()
	 */
	@Override
	public boolean shouldRender3DInInventory(int modelId)
	{
		// True makes the item form go through renderInventoryBlock above.
		return true;
	}

	/*
	 * (非 Javadoc)
	 * @see cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler#getRenderId()
	 */
	@Override
	public int getRenderId()
	{
		return TestCore.MULTIBLOCK_RENDER_ID;
	}

}
