/*
 * Draws extra visuals on top of construct tile entities. While a ConstructBaseTileEntity has a
 * nonzero restRenderTicks, a colour-cycling wireframe box is drawn slightly larger than the block,
 * plus an optional translucent face chosen by renderSide; both fade out over the last 20 ticks.
 * Afterwards, container tiles show the item in their first slot spinning above the block, and
 * crusher tiles show a spinning, bobbing block item whose spin axis follows the block metadata.
 * Each drawing branch pushes the GL matrix first and pops it before returning.
 */
package com.welriren.client.renderer;

import com.welriren.multiblock.construct.tileentity.ConstructBaseTileEntity;
import com.welriren.multiblock.construct.tileentity.ConstructContainerTileEntity;
import com.welriren.multiblock.construct.tileentity.ConstructCrusherTileEntity;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

public class TileConstructBaseRenderer extends TileEntitySpecialRenderer{

	@Override
	public void func_147500_a(TileEntity tile,
			double tileX, double tileY, double tileZ, float partialTicks) {

		if(tile instanceof ConstructBaseTileEntity){
			ConstructBaseTileEntity baseTile = (ConstructBaseTileEntity)tile;
			// The world tick value plus the frame fraction gives a smooth time, which drives the
			// hue cycle below.
			float ticks = tile.func_145831_w().func_82737_E() + partialTicks;
			
			Tessellator tessellator = Tessellator.field_78398_a;
			
			// A restRenderTicks of zero skips the highlight, and the coordinates are then left
			// unshifted for the container and crusher drawing.
			if(baseTile.restRenderTicks != 0){

				GL11.glPushMatrix();
				// Blending with depth writes off lets the translucent lines and face show without
				// hiding what lies behind them. Textures and lighting are off so the vertex colour
				// is used as given, and culling is off so the face shows from either side.
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				GL11.glDepthMask(false);
				GL11.glDisable(GL11.GL_CULL_FACE);

				// The current line width is read so it can be put back after the 3-wide wireframe.
				float pastWidth = GL11.glGetFloat(GL11.GL_LINE_WIDTH);
				GL11.glLineWidth(3.0F);
				
				// The box reaches 1/30 of a block past each face: the origin moves back by 0.0333
				// and the edge is 1 + 2 × 0.0333 = 1.0667, so the lines sit just outside the block
				// rather than on its faces.
				double size = 1.0666666666666667;
				tileX -= 0.03333333333333333;
				tileY -= 0.03333333333333333;
				tileZ -= 0.03333333333333333;
				
				// The hue runs once round the colour wheel every 100 ticks; for ticks = 250, 250 %
				// 100 = 50 gives hue 0.5.
				float hue = (float)((ticks % 100) / 100d);
				Color color = Color.getHSBColor(hue, 1, 1);
				float[] rgb = color.getRGBColorComponents(null);
				// The lines stay fully opaque until the last 20 ticks, then fade linearly:
				// restRenderTicks = 10 gives 10/20 = 0.5.
				float alpha = baseTile.restRenderTicks < 20 ? baseTile.restRenderTicks/20f : 1f;
				tessellator.func_78371_b(GL11.GL_LINES);
				
				// Each pair of vertices below makes one line segment; the twelve pairs are the
				// four bottom edges, the four top edges and the four vertical edges.
				tessellator.func_78369_a(rgb[0], rgb[1], rgb[2], alpha);
				
				tessellator.func_78377_a(tileX, tileY, tileZ);
				tessellator.func_78377_a(tileX, tileY, tileZ + size);

				tessellator.func_78377_a(tileX, tileY, tileZ + size);
				tessellator.func_78377_a(tileX + size, tileY, tileZ + size);

				tessellator.func_78377_a(tileX + size, tileY, tileZ + size);
				tessellator.func_78377_a(tileX + size, tileY, tileZ);

				tessellator.func_78377_a(tileX + size, tileY, tileZ);
				tessellator.func_78377_a(tileX, tileY, tileZ);

				tessellator.func_78377_a(tileX, tileY + size, tileZ);
				tessellator.func_78377_a(tileX, tileY + size, tileZ + size);

				tessellator.func_78377_a(tileX, tileY + size, tileZ + size);
				tessellator.func_78377_a(tileX + size, tileY + size, tileZ + size);

				tessellator.func_78377_a(tileX + size, tileY + size, tileZ + size);
				tessellator.func_78377_a(tileX + size, tileY + size, tileZ);

				tessellator.func_78377_a(tileX + size, tileY + size, tileZ);
				tessellator.func_78377_a(tileX, tileY + size, tileZ);

				tessellator.func_78377_a(tileX, tileY, tileZ);
				tessellator.func_78377_a(tileX, tileY + size, tileZ);

				tessellator.func_78377_a(tileX + size, tileY, tileZ);
				tessellator.func_78377_a(tileX + size, tileY + size, tileZ);

				tessellator.func_78377_a(tileX + size, tileY, tileZ + size);
				tessellator.func_78377_a(tileX + size, tileY + size, tileZ + size);

				tessellator.func_78377_a(tileX, tileY, tileZ + size);
				tessellator.func_78377_a(tileX, tileY + size, tileZ + size);

				tessellator.func_78381_a();
				
				// This undoes the outward shift so that the face and the item drawing start from
				// the block's own corner.
				tileX += 0.03333333333333333;
				tileY += 0.03333333333333333;
				tileZ += 0.03333333333333333;
				
				// A renderSide of -1 means no face. Values 0 and 1 draw the bottom and top, 2 and
				// 3 the low and high Z sides, and 4 and 5 the low and high X sides, each pushed
				// 1/30 outward. Any other value opens and closes a quad batch with no vertices.
				if(baseTile.renderSide != -1){
					// The face is half as opaque as the lines: 0.5 normally, and
					// restRenderTicks/40 while fading, so 10 gives 0.25.
					alpha = baseTile.restRenderTicks < 20 ? baseTile.restRenderTicks/40f : 0.5f;
					
					size = 1;
					tessellator.func_78371_b(GL11.GL_QUADS);
					tessellator.func_78369_a(rgb[0], rgb[1], rgb[2], alpha);
					if(baseTile.renderSide == 0){
						tessellator.func_78377_a(tileX, tileY - 0.03333333333333333, tileZ);
						tessellator.func_78377_a(tileX, tileY - 0.03333333333333333, tileZ + size);
						tessellator.func_78377_a(tileX + size, tileY - 0.03333333333333333, tileZ + size);
						tessellator.func_78377_a(tileX + size, tileY - 0.03333333333333333, tileZ);
					}
					else if(baseTile.renderSide == 1){
						tessellator.func_78377_a(tileX, tileY + size + 0.03333333333333333, tileZ);
						tessellator.func_78377_a(tileX + size, tileY + size + 0.03333333333333333, tileZ);
						tessellator.func_78377_a(tileX + size, tileY + size + 0.03333333333333333, tileZ + size);
						tessellator.func_78377_a(tileX, tileY + size + 0.03333333333333333, tileZ + size);
					}
					else if(baseTile.renderSide == 4){
						tessellator.func_78377_a(tileX - 0.03333333333333333, tileY, tileZ);
						tessellator.func_78377_a(tileX - 0.03333333333333333, tileY + size, tileZ);
						tessellator.func_78377_a(tileX - 0.03333333333333333, tileY + size, tileZ + size);
						tessellator.func_78377_a(tileX - 0.03333333333333333, tileY, tileZ + size);
					}
					else if(baseTile.renderSide == 5){
						tessellator.func_78377_a(tileX + size + 0.03333333333333333, tileY, tileZ);
						tessellator.func_78377_a(tileX + size + 0.03333333333333333, tileY, tileZ + size);
						tessellator.func_78377_a(tileX + size + 0.03333333333333333, tileY + size, tileZ + size);
						tessellator.func_78377_a(tileX + size + 0.03333333333333333, tileY + size, tileZ);
					}
					else if(baseTile.renderSide == 2){
						tessellator.func_78377_a(tileX, tileY, tileZ - 0.03333333333333333);
						tessellator.func_78377_a(tileX + size, tileY, tileZ - 0.03333333333333333);
						tessellator.func_78377_a(tileX + size, tileY + size, tileZ - 0.03333333333333333);
						tessellator.func_78377_a(tileX, tileY + size, tileZ - 0.03333333333333333);
					}
					else if(baseTile.renderSide == 3){
						tessellator.func_78377_a(tileX, tileY, tileZ + size + 0.03333333333333333);
						tessellator.func_78377_a(tileX, tileY + size, tileZ + size + 0.03333333333333333);
						tessellator.func_78377_a(tileX + size, tileY + size, tileZ + size + 0.03333333333333333);
						tessellator.func_78377_a(tileX + size, tileY, tileZ + size + 0.03333333333333333);
					}
					tessellator.func_78381_a();
				}
				
				// Restores the states changed above, including the saved line width, before the
				// matrix is popped.
				GL11.glEnable(GL11.GL_CULL_FACE);

				GL11.glLineWidth(pastWidth);
				GL11.glDepthMask(true);
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_BLEND);
				
				GL11.glPopMatrix();
			}
			
			// This runs whether or not the highlight was drawn; other ConstructBaseTileEntity
			// types get only the highlight.
			if(tile instanceof ConstructContainerTileEntity) renderContainer((ConstructContainerTileEntity)tile, tileX, tileY, tileZ, partialTicks);
			else if(tile instanceof ConstructCrusherTileEntity) renderCrusher((ConstructCrusherTileEntity)tile, tileX, tileY, tileZ, partialTicks);
		}
	}
	
	/**
	 * Draws the stack in slot 0 at double size, centred over the block 0.3 up and turning 0.1
	 * degrees per tick, so one full turn takes 3600 ticks.
	 */
	private void renderContainer(ConstructContainerTileEntity container,
			double tileX, double tileY, double tileZ, float partialTicks){
		
		if(container.func_70301_a(0) != null){
			
			float ticks = container.func_145831_w().func_82737_E() + partialTicks;

			GL11.glPushMatrix();
			GL11.glTranslatef((float)tileX + 0.5F, (float)tileY + 0.3f, (float)tileZ + 0.5F);
			GL11.glScalef(2f, 2f, 2f);
			GL11.glRotatef((0.1f * ticks) % 360, 0f, 1f, 0f);
			
			// A copy with its count set to 1 is rendered, so setting the count leaves the slot's
			// own stack untouched.
			ItemStack is = container.func_70301_a(0).func_77946_l();
			is.field_77994_a = 1;
			EntityItem entityitem = new EntityItem(container.func_145831_w(), 0.0D, 0.0D, 0.0D, is);
			entityitem.field_70290_d = 0.0F;
			RenderManager.field_78727_a.func_147940_a(entityitem, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
			
			// In mode 2, when the slot holds at least two of an item that maps to a block, a
			// second copy is drawn 0.25 units higher in the same rotated and scaled space.
			if(container.mode == 2 && container.items[0].field_77994_a >= 2
					&& Block.func_149634_a(container.items[0].func_77973_b()) != null){
				RenderManager.field_78727_a.func_147940_a(entityitem, 0.0D, 0.25D, 0.0D, 0.0F, 0.0F);
			}
			
			GL11.glPopMatrix();
		}
	}
	
	/**
	 * Draws a block item spinning about an axis set by the block metadata, and draws nothing while
	 * cactus is null.
	 */
	private void renderCrusher(ConstructCrusherTileEntity crusher,
			double tileX, double tileY, double tileZ, float partialTicks){
		
		if(crusher.cactus != null){
			
			float ticks = crusher.func_145831_w().func_82737_E() + partialTicks;
			
			float rotateSpeed;
			float progress;
			
			// Without a live container that is processing, the item spins at 3 degrees per tick
			// and does not bob; otherwise it spins at 10 degrees per tick and progress drives the
			// bob.
			if(crusher.container == null || crusher.container.func_145837_r() || crusher.container.processingTicks == -1){
				rotateSpeed = 3f;
				progress = 0f;
			}
			else{
				rotateSpeed = 10f;
				progress = crusher.container.processingTicks + partialTicks;
			}
			
			
			GL11.glPushMatrix();
			GL11.glTranslatef((float)tileX + 0.5F, (float)tileY + 0.5F, (float)tileZ + 0.5F);

			int meta = crusher.func_145832_p();
			
			// Metadata 0 to 5 each pick a spin axis and direction, turn the item to face that way
			// and stretch it to 2×3×2; any other value leaves it unrotated and unscaled.
			if(meta == 0){
				GL11.glRotatef((-rotateSpeed * ticks) % 360, 0f, 1f, 0f);
				GL11.glRotatef(180f, 1f, 0f, 0f);
				GL11.glScalef(2f, 3f, 2f);
			}
			else if(meta == 1){
				GL11.glRotatef((rotateSpeed * ticks) % 360, 0f, 1f, 0f);
				GL11.glScalef(2f, 3f, 2f);
			}
			else if(meta == 2){
				GL11.glRotatef((-rotateSpeed * ticks) % 360, 0f, 0f, 1f);
				GL11.glRotatef(270f, 1f, 0f, 0f);
				GL11.glScalef(2f, 3f, 2f);
			}
			else if(meta == 3){
				GL11.glRotatef((rotateSpeed * ticks) % 360, 0f, 0f, 1f);
				GL11.glRotatef(90f, 1f, 0f, 0f);
				GL11.glScalef(2f, 3f, 2f);
			}
			else if(meta == 4){
				GL11.glRotatef((-rotateSpeed * ticks) % 360, 1f, 0f, 0f);
				GL11.glRotatef(90f, 0f, 0f, 1f);
				GL11.glScalef(2f, 3f, 2f);
			}
			else if(meta == 5){
				GL11.glRotatef((rotateSpeed * ticks) % 360, 1f, 0f, 0f);
				GL11.glRotatef(270f, 0f, 0f, 1f);
				GL11.glScalef(2f, 3f, 2f);
			}

			// Bobs along the item's local Y, repeating every 10 progress ticks: 0.078 × (1 −
			// cos(progress/10 × 2π)) − 0.055 is −0.055 at progress 0 and 0.156 − 0.055 = 0.101 at
			// progress 5. When the crusher is idle, progress is 0, so the item rests at −0.055.
			GL11.glTranslatef(0f, (float)(0.078D * (1D - Math.cos((progress / 10F) * Math.PI * 2D))) - 0.055F, 0);
			
			EntityItem entity = new EntityItem(crusher.func_145831_w(),0.0D,0.0D,0.0D,new ItemStack(Blocks.field_150434_aF, 1));
			entity.field_70290_d = 0.0F;
			RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);

			GL11.glPopMatrix();
		}
	}
}
