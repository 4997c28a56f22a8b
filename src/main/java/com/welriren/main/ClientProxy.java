/*
 * Client half of the proxy. registerRenderers attaches block render handlers under the render ids
 * TestCore reserves in preInit and binds two tile renderers. spawnParticle, reached through
 * TestCore.spawnParticle, builds a particle from an id and an argument array and adds it to the
 * client's particle renderer. On a server, CommonProxy handles the same calls and draws nothing.
 */
package com.welriren.main;

import com.welriren.client.particle.ParticleBase;
import com.welriren.client.particle.ParticleBezierDots;
import com.welriren.client.particle.ParticleEnergyProvide;
import com.welriren.client.particle.ParticleGrower;
import com.welriren.client.renderer.BlockEnergyProviderRenderer;
import com.welriren.client.renderer.BlockFrameRenderer;
import com.welriren.client.renderer.BlockPipeRenderer;
import com.welriren.client.renderer.ConstructBaseRenderer;
import com.welriren.client.renderer.ConstructContainerRenderer;
import com.welriren.client.renderer.MultiBlockRenderer;
import com.welriren.client.renderer.TileConstructBaseRenderer;
import com.welriren.client.renderer.TileMultiBlockRenderer;
import com.welriren.multiblock.MultiBlockCoreTileEntity;
import com.welriren.multiblock.construct.tileentity.ConstructBaseTileEntity;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * Client side: block and tile renderers, and particles by id.
 */
public class ClientProxy extends CommonProxy {

	@Override
	public void registerRenderers() {
		// The render ids are set in TestCore.preInit, and this runs later from init, so each
		// handler gets its reserved id.
		RenderingRegistry.registerBlockHandler(TestCore.MULTIBLOCK_RENDER_ID, new MultiBlockRenderer());
		RenderingRegistry.registerBlockHandler(TestCore.BLOCKPIPE_RENDER_ID, new BlockPipeRenderer());
		RenderingRegistry.registerBlockHandler(TestCore.ENERGYPROVIDER_RENDER_ID, new BlockEnergyProviderRenderer());
		RenderingRegistry.registerBlockHandler(TestCore.BLOCKFRAME_RENDER_ID, new BlockFrameRenderer());
		RenderingRegistry.registerBlockHandler(TestCore.CONSTRUCTBASE_RENDER_ID, new ConstructBaseRenderer());
		RenderingRegistry.registerBlockHandler(TestCore.CONTAINER_RENDER_ID, new ConstructContainerRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(MultiBlockCoreTileEntity.class, new TileMultiBlockRenderer());
		// Covers every construct tile through its superclass.
		ClientRegistry.bindTileEntitySpecialRenderer(ConstructBaseTileEntity.class, new TileConstructBaseRenderer());
	}

	@Override
	public void spawnParticle(World world, int id, Object[] args) {
		// Only a world with field_72995_K set spawns anything; any other world returns at once.
		if(!world.field_72995_K) {
			return;
		}
		EntityFX fx = null;
		// Ids 0, 1 and 2 pass the whole array to the particle's constructor; ids 3, 4 and any
		// others produce nothing.
		if(id == 0) {
			fx = new ParticleEnergyProvide(world, args);
		} else if(id == 1) {
			fx = new ParticleGrower(world, args);
		} else if(id == 2) {
			fx = new ParticleBezierDots(world, args);
		} else if(id == 5) {
			// A plain dot: x, y, z, rgb, scale.
			fx = new ParticleBase(world, (Double) args[0], (Double) args[1], (Double) args[2], (Integer) args[3]);
			fx.field_70544_f = (Float) args[4];
		}
		if(fx != null) {
			// Hands the particle to field_71452_i of the running client, which then updates and
			// draws it.
			Minecraft.func_71410_x().field_71452_i.func_78873_a(fx);
		}
	}
}
