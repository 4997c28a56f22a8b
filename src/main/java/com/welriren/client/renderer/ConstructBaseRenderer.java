/*
 * Draws both construct base blocks and plain base frames under one render ID, branching on the
 * block's class. A ConstructFunctionalBase gets an inner cube, a frame picked by grade, and a pane
 * shell. In the world it also gets a small plate on each face whose flagIO value is 0 or 1. A
 * BlockBaseFrame gets only a full frame of thickness 0.0625. Frame joining uses the tile's
 * isNeighberBaseBlock flags and runs only when Minecraft.func_71375_t() is true.
 */
package com.welriren.client.renderer;

import com.welriren.main.TestCore;
import com.welriren.multiblock.BlockBaseFrame;
import com.welriren.multiblock.construct.block.ConstructFunctionalBase;
import com.welriren.multiblock.construct.tileentity.ConstructBaseTileEntity;
import com.welriren.utils.RenderingHelper;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

public class ConstructBaseRenderer implements ISimpleBlockRenderingHandler{

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
		if(block instanceof ConstructFunctionalBase){
			RenderingHelper.renderInvCuboid(renderer, block, 0.125F, 0.125F, 0.125F, 0.875F, 0.875F, 0.875F, 4);

			// grade indexes BlockBaseFrame.icons, so it must lie within that array.
			int grade = ((ConstructFunctionalBase)block).grade;

			renderer.func_147757_a(BlockBaseFrame.icons[grade]);
			RenderingHelper.renderInvCubeFrame(renderer, block, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0625F);

			renderer.func_147757_a(ConstructFunctionalBase.iconPane);
			// The pane starts at 0.06250625, just inside the 0.0625 frame, so it sits slightly
			// within the frame's inner faces.
			RenderingHelper.renderInvCuboid(renderer, block, 0.06250625f, 0.06250625f, 0.06250625f, 0.93749374f, 0.93749374f, 0.93749374f);
		} else if(block instanceof BlockBaseFrame){
			// No icon is chosen here for a plain frame before it is drawn.
			RenderingHelper.renderInvCubeFrame(renderer, block, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0625F);
		}

		renderer.func_147771_a();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		if(block instanceof ConstructFunctionalBase){
			TileEntity tile = world.func_147438_o(x, y, z);
			// Without this tile entity, a functional base draws nothing at all, not even the inner
			// cube, yet true is still returned.
			if (tile instanceof ConstructBaseTileEntity) {
				ConstructBaseTileEntity baseTile = (ConstructBaseTileEntity)world.func_147438_o(x, y, z);

				renderer.func_147782_a(0.125, 0.125, 0.125, 0.875, 0.875, 0.875);
				renderer.func_147784_q(block, x, y, z);

				if(Minecraft.func_71375_t()){
					int grade = ((ConstructFunctionalBase)block).grade;
					boolean[] connection = baseTile.isNeighberBaseBlock;
					renderer.func_147757_a(BlockBaseFrame.icons[grade]);

					RenderingHelper.renderConnectedCubeFrame(connection, x, y, z, block, 0.0625, renderer);
				}

				renderer.func_147757_a(ConstructFunctionalBase.iconPane);
				// These are the same bounds as the inventory pane, widened to doubles, and they
				// stay just inside the 1/16 frame.
				renderer.func_147782_a(0.06250625103712082, 0.06250625103712082, 0.06250625103712082, 0.9374937415122986, 0.9374937415122986, 0.9374937415122986);
				renderer.func_147784_q(block, x, y, z);


				// There is one entry per face, in the order given by the plate bounds below: 0
				// bottom, 1 top, 2 and 3 the low and high z faces, 4 and 5 the low and high x
				// faces. Value 0 uses the func_149691_a(0, 3) icon of Blocks.field_150325_L and
				// value 1 uses the (0, 1) icon. Any other value leaves that face bare.
				int[] flagIO = baseTile.flagIO;

				// A null array skips every plate, while a non-null one must hold at least six
				// entries.
				if(flagIO != null){
					if(flagIO[0] == 0){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						// Each plate is 0.375 square (0.3125 to 0.6875) and 0.125 deep, filling
						// the gap between the block face and the inner cube that starts at 0.125.
						renderer.func_147782_a(0.3125, 0.0, 0.3125, 0.6875, 0.125, 0.6875);
						renderer.func_147784_q(block, x, y, z);
					} else if(flagIO[0] == 1){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.3125, 0.0, 0.3125, 0.6875, 0.125, 0.6875);
						renderer.func_147784_q(block, x, y, z);
					}

					if(flagIO[1] == 0){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						renderer.func_147782_a(0.3125, 0.875, 0.3125, 0.6875, 1.0, 0.6875);
						renderer.func_147784_q(block, x, y, z);
					} else if(flagIO[1] == 1){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.3125, 0.875, 0.3125, 0.6875, 1.0, 0.6875);
						renderer.func_147784_q(block, x, y, z);
					}

					if(flagIO[2] == 0){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						renderer.func_147782_a(0.3125, 0.3125, 0.0, 0.6875, 0.6875, 0.125);
						renderer.func_147784_q(block, x, y, z);
					} else if(flagIO[2] == 1){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.3125, 0.3125, 0.0, 0.6875, 0.6875, 0.125);
						renderer.func_147784_q(block, x, y, z);
					}

					if(flagIO[3] == 0){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						renderer.func_147782_a(0.3125, 0.3125, 0.875, 0.6875, 0.6875, 1.0);
						renderer.func_147784_q(block, x, y, z);
					} else if(flagIO[3] == 1){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.3125, 0.3125, 0.875, 0.6875, 0.6875, 1.0);
						renderer.func_147784_q(block, x, y, z);
					}

					if(flagIO[4] == 0){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						renderer.func_147782_a(0.0, 0.3125, 0.3125, 0.125, 0.6875, 0.6875);
						renderer.func_147784_q(block, x, y, z);
					} else if(flagIO[4] == 1){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.0, 0.3125, 0.3125, 0.125, 0.6875, 0.6875);
						renderer.func_147784_q(block, x, y, z);
					}

					if(flagIO[5] == 0){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
						renderer.func_147782_a(0.875, 0.3125, 0.3125, 1.0, 0.6875, 0.6875);
						renderer.func_147784_q(block, x, y, z);
					} else if(flagIO[5] == 1){
						renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 1));
						renderer.func_147782_a(0.875, 0.3125, 0.3125, 1.0, 0.6875, 0.6875);
						renderer.func_147784_q(block, x, y, z);
					}
				}
			}
		} else if(block instanceof BlockBaseFrame){
			// Drawn at 1/16 thickness with no icon set here and no neighbour joining, unlike the
			// functional base.
			RenderingHelper.renderCubeFrame(x, y, z, block, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0, 0.0625, renderer);
		}

		renderer.func_147771_a();
		return true;
	}

	@Override
	public int getRenderId() {
		return TestCore.CONSTRUCTBASE_RENDER_ID;
	}

}
