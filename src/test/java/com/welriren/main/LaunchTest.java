/*
 * Checks, once the host has launched the mod, that its instance, client proxy, items, every grade
 * of each construct kind, the other blocks, tile entities and their renderers, block render ids,
 * GUI handler and network registrations are in place, and that the host's missingTextures set is
 * empty.
 */
package com.welriren.main;

import static org.junit.Assert.*;

import com.welriren.ModTest;
import com.welriren.client.renderer.TileConstructBaseRenderer;
import com.welriren.client.renderer.TileMultiBlockRenderer;
import com.welriren.item.ItemFilteringGlyph;
import com.welriren.multiblock.MultiBlockCoreTileEntity;
import com.welriren.multiblock.construct.block.ConstructInterface;
import com.welriren.multiblock.construct.tileentity.ConstructCrusherTileEntity;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureManager;

import org.junit.Test;

public class LaunchTest extends ModTest {

	@Test
	public void launcherLoadsTheModAndEverythingTheFilesReadIsSet() {
		assertNotNull(TestCore.instance);
		assertTrue(TestCore.proxy instanceof ClientProxy);
		assertTrue(GameRegistry.items.containsValue(TestCore.filter));
		assertTrue(GameRegistry.items.containsValue(TestCore.craftingFilter));
		// Four filtering glyph items, indexes 0 to 3.
		for(int i = 0; i < 4; i++) {
			assertTrue(TestCore.filtering[i] instanceof ItemFilteringGlyph);
		}
		for(Block block : new Block[] { TestCore.multiBlockCore, TestCore.multiBlockCasing, TestCore.pipe, TestCore.baseFrame, TestCore.disassemblyTable }) {
			assertTrue(GameRegistry.blocks.containsValue(block));
		}
		// Each construct kind is an array with one block per grade, and every element must be
		// registered.
		for(Block[] kind : new Block[][] { TestCore.constructContainer, TestCore.constructCrusher, TestCore.constructFurnace, TestCore.constructVirtualGrower, TestCore.constructEnergyProvider, TestCore.constructInterface, TestCore.constructDispatcher, TestCore.constructClockPulser, TestCore.constructRepeater, TestCore.constructEventCatcher }) {
			for(Block block : kind) {
				assertTrue(GameRegistry.blocks.containsValue(block));
			}
		}
		// Index 3 of the interface array must be a ConstructInterface.
		assertTrue(TestCore.constructInterface[3] instanceof ConstructInterface);
		assertTrue(GameRegistry.tileEntities.containsValue(MultiBlockCoreTileEntity.class));
		assertTrue(GameRegistry.tileEntities.containsValue(ConstructCrusherTileEntity.class));

		int[] ids = { TestCore.MULTIBLOCK_RENDER_ID, TestCore.BLOCKPIPE_RENDER_ID, TestCore.ENERGYPROVIDER_RENDER_ID, TestCore.BLOCKFRAME_RENDER_ID, TestCore.CONSTRUCTBASE_RENDER_ID, TestCore.CONTAINER_RENDER_ID };
		Set<Integer> distinct = new HashSet<Integer>();
		for(int id : ids) {
			// Each id must resolve to a handler that reports that same id; the set then reaching
			// size 6 shows no two render types share an id.
			assertEquals(id, RenderingRegistry.getHandler(id).getRenderId());
			distinct.add(id);
		}
		assertEquals(6, distinct.size());
		assertTrue(ClientRegistry.getRenderer(MultiBlockCoreTileEntity.class) instanceof TileMultiBlockRenderer);
		assertTrue(ClientRegistry.getRenderer(ConstructCrusherTileEntity.class) instanceof TileConstructBaseRenderer);
		assertTrue(NetworkRegistry.INSTANCE.guiHandler instanceof GuiHandler);
		// Exactly two registrations on TestCore.network.
		assertEquals(2, TestCore.network.registrations.size());
		// On failure the message lists the contents of missingTextures.
		assertTrue(TextureManager.missingTextures.toString(), TextureManager.missingTextures.isEmpty());
	}
}
