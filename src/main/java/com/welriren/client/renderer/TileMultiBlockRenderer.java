/*
 * Renders a multiblock core tile as a translucent textured cube around the block, then a model,
 * then optionally each stored part laid out in a scaled grid. The connected flag picks the cube
 * size, the model variant and the grid scale, and renderDetail decides whether the part grid is
 * drawn. Everything happens inside one matrix push that is popped at the end, so the translations,
 * scales and rotation build on one another in order.
 */
package com.welriren.client.renderer;

import com.welriren.client.model.MultiBlockModel;
import com.welriren.multiblock.MultiBlockCoreTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TileMultiBlockRenderer extends TileEntitySpecialRenderer{

	/**
	 * Shared by every renderer instance: one model for connected cores and one for unconnected
	 * cores, each drawn with its own scale factor.
	 */
	public static MultiBlockModel connectedModel = new MultiBlockModel();
	public static MultiBlockModel unconnectedModel = new MultiBlockModel();
	public static ResourceLocation textures = new ResourceLocation("MultiBlockMod:textures/blocks/multi_block.png");
	public static ResourceLocation background = new ResourceLocation("MultiBlockMod:textures/blocks/multi_block_background.png");
	
	@Override
	public void func_147500_a(TileEntity tile,
			double tileX, double tileY, double tileZ, float partialTicks) {
		if(tile instanceof MultiBlockCoreTileEntity){
			MultiBlockCoreTileEntity core = (MultiBlockCoreTileEntity)tile;
			Minecraft.func_71410_x().field_71446_o.func_110577_a(background);

			Tessellator tessellator = Tessellator.field_78398_a;

			GL11.glPushMatrix();
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glDepthMask(false);

			tessellator.func_78371_b(GL11.GL_QUADS);
			tessellator.func_78369_a(1F, 1F, 1F, 0.5F);
			double size, uvSize;
			
			// When connected, a 2.8-unit cube starts 0.9 back, spanning −0.9 to 1.9 and so centred
			// on the block's middle at 0.5. When unconnected, the edge is 1 − 2/30 = 0.9333 and
			// starts 1/30 in, so the cube sits just inside the block. The UV span equals the edge
			// length, giving one texture unit per block length.
			if(core.connected){
				size = 2.8;
				uvSize = 2.8;
				tileX -= 0.9; tileY -= 0.9; tileZ -= 0.9;
			}
			else{
				size = 0.9333333333333333;
				uvSize = 0.9333333333333333;
				tileX += 0.03333333333333333; tileY += 0.03333333333333333; tileZ += 0.03333333333333333;
			}
			
			// Six quads follow, one per face, each given as four textured corners.
			tessellator.func_78374_a(tileX, tileY, tileZ, 0, 0);
			tessellator.func_78374_a(tileX, tileY, tileZ + size, 0, uvSize);
			tessellator.func_78374_a(tileX + size, tileY, tileZ + size, uvSize, uvSize);
			tessellator.func_78374_a(tileX + size, tileY, tileZ, uvSize, 0);

			tessellator.func_78374_a(tileX, tileY + size, tileZ, 0, 0);
			tessellator.func_78374_a(tileX + size, tileY + size, tileZ, 0, uvSize);
			tessellator.func_78374_a(tileX + size, tileY + size, tileZ + size, uvSize, uvSize);
			tessellator.func_78374_a(tileX, tileY + size, tileZ + size, uvSize, 0);

			tessellator.func_78374_a(tileX, tileY, tileZ, 0, 0);
			tessellator.func_78374_a(tileX, tileY + size, tileZ, uvSize, 0);
			tessellator.func_78374_a(tileX, tileY + size, tileZ + size, uvSize, uvSize);
			tessellator.func_78374_a(tileX, tileY, tileZ + size, 0, uvSize);

			tessellator.func_78374_a(tileX + size, tileY, tileZ, 0, 0);
			tessellator.func_78374_a(tileX + size, tileY, tileZ + size, uvSize, 0);
			tessellator.func_78374_a(tileX + size, tileY + size, tileZ + size, uvSize, uvSize);
			tessellator.func_78374_a(tileX + size, tileY + size, tileZ, 0, uvSize);

			tessellator.func_78374_a(tileX, tileY, tileZ, 0, 0);
			tessellator.func_78374_a(tileX + size, tileY, tileZ, 0, uvSize);
			tessellator.func_78374_a(tileX + size, tileY + size, tileZ, uvSize, uvSize);
			tessellator.func_78374_a(tileX, tileY + size, tileZ, uvSize, 0);

			tessellator.func_78374_a(tileX, tileY, tileZ + size, 0, 0);
			tessellator.func_78374_a(tileX, tileY + size, tileZ + size, 0, uvSize);
			tessellator.func_78374_a(tileX + size, tileY + size, tileZ + size, uvSize, uvSize);
			tessellator.func_78374_a(tileX + size, tileY, tileZ + size, uvSize, 0);

			tessellator.func_78381_a();
			
			// This undoes the offset so that the following translate centres on the block itself.
			if(core.connected){
				tileX += 0.9; tileY += 0.9; tileZ += 0.9;
			}
			else{
				tileX -= 0.03333333333333333; tileY -= 0.03333333333333333; tileZ -= 0.03333333333333333;
			}
			
			GL11.glDepthMask(true);
			GL11.glEnable(GL11.GL_LIGHTING);
			
			
			// The largest grid dimension sets the scale so the whole grid fits. Connected cores
			// use 2/maxLength, so a 4-wide grid gives 0.5 and spans 2 units; unconnected cores use
			// 0.5/maxLength.
			int maxLength = Math.max(core.xSize, Math.max(core.ySize, core.zSize));
			double ticks = tile.func_145831_w().func_82737_E() + partialTicks;

			GL11.glTranslatef((float)tileX + 0.5F, (float)tileY + 0.5F, (float)tileZ + 0.5F);

			Minecraft.func_71410_x().field_71446_o.func_110577_a(textures);
			if(core.connected){
				// The model is drawn before the scale is applied, so only the parts are shrunk.
				connectedModel.func_78088_a(null, 0F, 0F, 0F, 0F, 0F, 0.1875F);
				GL11.glScalef(2f/maxLength, 2f/maxLength, 2f/maxLength);
			}
			else{
				unconnectedModel.func_78088_a(null, 0F, 0F, 0F, 0F, 0F, 0.0625F);
				GL11.glScalef(0.5f/maxLength, 0.5f/maxLength, 0.5f/maxLength);

			}

			if(core.renderDetail){
				// Metadata turns the grid in 90-degree steps about Y, then the grid is shifted so
				// its centre sits at the origin. For xSize 3, −1.5 + 0.5 = −1, which puts indices
				// 0, 1, 2 at −1, 0, 1.
				GL11.glRotatef(tile.func_145832_p() * -90, 0f, 1f, 0f);
				GL11.glTranslatef(-(float)core.xSize/2 + 0.5f, -(float)core.ySize/2 + 0.5f, -(float)core.zSize/2 + 0.5f);
				
				for(int i = 0;i < core.xSize;i++){
					for(int j = 0;j < core.ySize;j++){
						for(int k = 0;k < core.zSize;k++){
							if(core.parts[i][j][k] != null){
								// Instead of a push and pop, it moves to the cell, draws, and
								// moves back by the same amount, so each cell starts again from
								// the grid origin; null cells are skipped.
								GL11.glTranslatef(i, j, k);
								core.parts[i][j][k].renderPart(ticks);
								GL11.glTranslatef(-i, -j, -k);
							}
						}
					}
				}
			}
			
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glPopMatrix();
		}
	}
}
