/*
 * Draws a construct container block through Forge's simple block rendering hook, both as an
 * inventory item and in the world. The inventory path draws a fixed core cube, a grade-textured
 * frame and an inner pane. The world path draws the pane, then reads the
 * ConstructContainerTileEntity at the position and adds a connected frame, a fixture that reaches
 * into neighbouring blocks, and a small pad on each face that has an IO flag. Geometry comes from
 * RenderingHelper, and icons come from BlockBaseFrame and ConstructFunctionalBase.
 */
package com.welriren.client.renderer;

import com.welriren.main.TestCore;
import com.welriren.multiblock.BlockBaseFrame;
import com.welriren.multiblock.construct.block.ConstructFunctionalBase;
import com.welriren.multiblock.construct.tileentity.ConstructContainerTileEntity;
import com.welriren.utils.RenderingHelper;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.init.Blocks;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

public class ConstructContainerRenderer implements ISimpleBlockRenderingHandler
{

	/*
	 * (非 Javadoc)
	 * @see cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler#renderInventoryBlock(net.minecraft.block.Block,
	 * int, int, net.minecraft.client.renderer.RenderBlocks)
	 */
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
	{
		// Core cuboid inset by 0.125 on every side, so it spans 0.125 to 0.875 on each axis and
		// sits inside the frame and pane drawn next.
		RenderingHelper.renderInvCuboid(renderer, block, 0.125F, 0.125F, 0.125F, 0.875F, 0.875F, 0.875F, 4);

		// frame
		int grade = ((ConstructFunctionalBase)block).grade;
		// The cast requires every block given to this handler to be a ConstructFunctionalBase. Its
		// grade must also be a valid index into BlockBaseFrame.icons, or this throws.
		renderer.func_147757_a(BlockBaseFrame.icons[grade]);
		// The frame covers the whole block with bars 0.0625 thick.
		RenderingHelper.renderInvCubeFrame(renderer, block, 0F, 0F, 0F, 1F, 1F, 1F, 0.0625F);

		// inner pane
		renderer.func_147757_a(ConstructFunctionalBase.iconPane);
		// The pane inset is 0.0625 plus 0.00000625, so its faces sit just inside the 0.0625-thick
		// frame bars rather than on them.
		RenderingHelper.renderInvCuboid(renderer, block, 0.06250625F, 0.06250625F, 0.06250625F, 0.93749374F,
				0.93749374F, 0.93749374F);

		renderer.func_147771_a();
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
		// inner pane
		renderer.func_147757_a(ConstructFunctionalBase.iconPane);
		// Same pane box as the inventory view, given as doubles. It is drawn even when no tile
		// entity is present.
		renderer.func_147782_a(0.06250625103712082D, 0.06250625103712082D, 0.06250625103712082D, 0.9374937415122986D,
				0.9374937415122986D, 0.9374937415122986D);
		renderer.func_147784_q(block, x, y, z);

		// Without a ConstructContainerTileEntity here, only the pane is drawn. All frame, fixture
		// and IO state below comes from the tile.
		if ( (world.func_147438_o(x, y, z)) instanceof ConstructContainerTileEntity)
		{
			ConstructContainerTileEntity tile = (ConstructContainerTileEntity)world.func_147438_o(x, y, z);
			// frame
			if (Minecraft.func_71375_t())
			{
				// Only reached when Minecraft.func_71375_t() returns true; otherwise the world
				// view has no frame. The same cast and index rule as the inventory path applies.
				int grade = ((ConstructFunctionalBase)block).grade;
				// The tile's per-side neighbour flags are passed unchanged to
				// renderConnectedCubeFrame, with the same 0.0625 bar thickness.
				boolean[] connection = tile.isNeighberBaseBlock;
				renderer.func_147757_a(BlockBaseFrame.icons[grade]);
				RenderingHelper.renderConnectedCubeFrame(connection, x, y, z, block, 0.0625D, renderer);
			}

			// fixture
			if (tile.mode == 1)
			{
				int dir = tile.connectDirection;
				// A connectDirection of -1 draws no fixture, and only 0, 2 and 4 draw one. Each
				// starts at -0.9375 and is 2.875 long on the y, z or x axis respectively, so it
				// runs to 1.9375 and reaches 0.9375 into both neighbours on that axis.
				if (dir != -1)
				{
					renderer.func_147757_a(Blocks.field_150344_f.func_149733_h(0));
					if (dir == 0)
					{
						RenderingHelper.renderCubeFrame(x, y, z, block, 0.0625, -0.9375, 0.0625, 0.875, 2.875, 0.875,
								0.0625, renderer);
					} else if (dir == 2)
					{
						RenderingHelper.renderCubeFrame(x, y, z, block, 0.0625, 0.0625, -0.9375, 0.875, 0.875, 2.875,
								0.0625, renderer);
					} else if (dir == 4)
					{
						RenderingHelper.renderCubeFrame(x, y, z, block, -0.9375, 0.0625, 0.0625, 2.875, 0.875, 0.875,
								0.0625, renderer);
					}
				}
			} else if (tile.mode == 2)
			{
				renderer.func_147757_a(Blocks.field_150344_f.func_149733_h(0));
				// Mode 2 always extends down. y starts at -0.9375 and is 1.875 long, ending at
				// 0.9375, so it reaches only into the block below.
				RenderingHelper.renderCubeFrame(x, y, z, block, 0.0625, -0.9375, 0.0625, 0.875, 1.875, 0.875, 0.0625,
						renderer);
			} else if (tile.mode == 3)
			{
				// Any connectDirection outside 0 to 5, including -1, gives UNKNOWN and skips the
				// fixture.
				ForgeDirection dir = ForgeDirection.getOrientation(tile.connectDirection);
				if (dir != ForgeDirection.UNKNOWN)
				{
					renderer.func_147757_a(Blocks.field_150344_f.func_149733_h(0));
					// Only the axis of dir is stretched to 1.875, and a negative offset moves its
					// start into the neighbour. For offsetZ -1, z runs from -0.9375 to 0.9375; for
					// offsetX 1, x runs from 0.0625 to 1.9375. The other axes stay at 0.0625 to
					// 0.9375.
					float startX = dir.offsetX == -1 ? -0.9375F : 0.0625F;
					float startY = dir.offsetY == -1 ? -0.9375F : 0.0625F;
					float startZ = dir.offsetZ == -1 ? -0.9375F : 0.0625F;
					float sizeX = dir.offsetX != 0 ? 1.875F : 0.875F;
					float sizeY = dir.offsetY != 0 ? 1.875F : 0.875F;
					float sizeZ = dir.offsetZ != 0 ? 1.875F : 0.875F;
					RenderingHelper.renderCubeFrame(x, y, z, block, startX, startY, startZ, sizeX, sizeY, sizeZ,
							0.0625, renderer);
				}
			}

			// IO device
			int[] flagIO = tile.flagIO;
			// The six entries follow ForgeDirection order (down, up, -z, +z, -x, +x), so a
			// non-null array needs at least six of them. Value 0 draws the face pad with the
			// func_149691_a(0, 3) icon, value 1 with the func_149691_a(0, 1) icon, and any other
			// value draws nothing.
			if (flagIO != null)
			{
				// down
				if (flagIO[0] == 0)
				{
					renderer.func_147757_a(Blocks.field_150325_L.func_149691_a(0, 3));
					// Each pad is a 0.375 square centred on its face (0.3125 to 0.6875) and 0.125
					// deep; this one spans y 0 to 0.125.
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

		renderer.func_147771_a();
		// Returns true on every path, including when only the pane was drawn.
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
		return TestCore.CONTAINER_RENDER_ID;
	}

}
