/*
 * Mod entry point. preInit reserves six render ids; registers the filter items and glyphs, the
 * plain blocks and ten construct kinds in five grades each, and their tile entities; and opens a
 * network channel that carries SimpleTilePacket in both directions. init adds crusher, grower and
 * energy recipes, registers GuiHandler and asks the proxy for renderers, which depend on the ids
 * reserved in preInit. spawnParticle is a static helper that forwards to the side's proxy.
 */
package com.welriren.main;

import com.welriren.creativetab.TestCreativeTab;
import com.welriren.item.ItemCraftingFilter;
import com.welriren.item.ItemFilter;
import com.welriren.item.ItemFilteringGlyph;
import com.welriren.item.itemBlock.ItemBlockTestMod;
import com.welriren.item.itemBlock.ItemBlockWithMeta;
import com.welriren.item.itemBlock.ItemMultiBlock;
import com.welriren.multiblock.BlockBaseFrame;
import com.welriren.multiblock.BlockDisassemblyTable;
import com.welriren.multiblock.BlockPipe;
import com.welriren.multiblock.BlockPipeTileEntity;
import com.welriren.multiblock.DisassemblyTableTileEntity;
import com.welriren.multiblock.MultiBlockCasing;
import com.welriren.multiblock.MultiBlockCasingTileEntity;
import com.welriren.multiblock.MultiBlockCore;
import com.welriren.multiblock.MultiBlockCoreTileEntity;
import com.welriren.multiblock.construct.block.*;
import com.welriren.multiblock.construct.tileentity.*;
import com.welriren.network.SimpleTilePacket;
import com.welriren.register.ConstructPartRegistry;
import com.welriren.register.CrusherRecipeRegister;
import com.welriren.register.EnergyProdeceRecipeRegister;
import com.welriren.register.VirtualGrowerRecipeRegister;
import com.welriren.tileentity.TileTestBlockTileEntity;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The modid matches the Instance annotation, the channel name and the "MultiBlockMod:" prefixes
 * used for textures and tile entity names.
 */
@Mod(modid = "MultiBlockMod", name = "MultiBlockMod", version = "1.0")
public class TestCore {

	/**
	 * The filters pass this instance to openGui so that GuiHandler is reached.
	 */
	@Mod.Instance("MultiBlockMod")
	public static TestCore instance;

	/**
	 * Filled with ClientProxy on the client and CommonProxy on the server.
	 */
	@SidedProxy(clientSide = "com.welriren.main.ClientProxy", serverSide = "com.welriren.main.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * Stays null until preInit builds the channel; CommonProxy.sendPacket sends through it.
	 */
	public static SimpleNetworkWrapper network;

	/**
	 * Created when the class loads, before preInit, so the glyph loop can use it.
	 */
	public static TestCreativeTab testCreativeTab = new TestCreativeTab("multiBlockMod");

	public static Item filter, craftingFilter;
	/**
	 * One glyph per entry of the hue table in preInit.
	 */
	public static Item[] filtering = new Item[4];

	public static Block multiBlockCore, multiBlockCasing, pipe, baseFrame, disassemblyTable;
	/**
	 * Each array is indexed by grade 0 to 4 and is filled by registerConstruct.
	 */
	public static Block[] constructContainer = new Block[5], constructCrusher = new Block[5], constructFurnace = new Block[5],
			constructVirtualGrower = new Block[5], constructEnergyProvider = new Block[5], constructInterface = new Block[5],
			constructDispatcher = new Block[5], constructClockPulser = new Block[5], constructRepeater = new Block[5],
			constructEventCatcher = new Block[5];

	/**
	 * All stay 0 until preInit reserves them.
	 */
	public static int MULTIBLOCK_RENDER_ID, BLOCKPIPE_RENDER_ID, ENERGYPROVIDER_RENDER_ID, BLOCKFRAME_RENDER_ID,
			CONSTRUCTBASE_RENDER_ID, CONTAINER_RENDER_ID;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Each call returns a new id, so the six handlers never share one.
		MULTIBLOCK_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
		BLOCKPIPE_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
		ENERGYPROVIDER_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
		BLOCKFRAME_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
		CONSTRUCTBASE_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();
		CONTAINER_RENDER_ID = RenderingRegistry.getNextAvailableRenderId();

		filter = new ItemFilter();
		GameRegistry.registerItem(filter, "filter");
		craftingFilter = new ItemCraftingFilter();
		GameRegistry.registerItem(craftingFilter, "craftingFilter");
		// Hues of the glyphs: crusher, virtual grower, energy provider, furnace.
		float[] hues = { 0.0F, 0.33F, 0.16F, 0.08F };
		for(int i = 0; i < 4; i++) {
			// Each glyph gets the name "filteringGlyph." + i and the shared texture; for example,
			// i = 2 uses hue 0.16 and is registered as "filteringGlyph2".
			filtering[i] = new ItemFilteringGlyph(hues[i]).func_77655_b("filteringGlyph." + i).func_111206_d("MultiBlockMod:filtering_glyph").func_77637_a(testCreativeTab);
			GameRegistry.registerItem(filtering[i], "filteringGlyph" + i);
		}

		multiBlockCore = new MultiBlockCore();
		// Registered with ItemMultiBlock so that placing a tagged core stack loads it into the new
		// tile.
		GameRegistry.registerBlock(multiBlockCore, ItemMultiBlock.class, "multiBlockCore");
		multiBlockCasing = new MultiBlockCasing();
		GameRegistry.registerBlock(multiBlockCasing, "multiBlockCasing");
		pipe = new BlockPipe();
		GameRegistry.registerBlock(pipe, "pipe");
		baseFrame = new BlockBaseFrame();
		// The base frame uses ItemBlockWithMeta instead of the default item.
		GameRegistry.registerBlock(baseFrame, ItemBlockWithMeta.class, "baseFrame");
		disassemblyTable = new BlockDisassemblyTable();
		GameRegistry.registerBlock(disassemblyTable, "disassemblyTable");

		// Every grade is its own block registered as name + grade, for example "crusher3"; the
		// grades go in the order 0 to 4.
		for(int grade = 0; grade < 5; grade++) {
			registerConstruct(constructContainer, new ConstructContainer(grade), "container", grade);
			registerConstruct(constructCrusher, new ConstructCrusher(grade), "crusher", grade);
			registerConstruct(constructFurnace, new ConstructFurnace(grade), "furnace", grade);
			registerConstruct(constructVirtualGrower, new ConstructVirtualGlower(grade), "virtualGrower", grade);
			registerConstruct(constructEnergyProvider, new ConstructEnergyProvider(grade), "energyProvider", grade);
			registerConstruct(constructInterface, new ConstructInterface(grade), "interface", grade);
			registerConstruct(constructDispatcher, new ConstructDispatcher(grade), "dispatcher", grade);
			registerConstruct(constructClockPulser, new ConstructClockPulser(grade), "clockPulser", grade);
			registerConstruct(constructRepeater, new ConstructRepeater(grade), "repeater", grade);
			registerConstruct(constructEventCatcher, new ConstructEventCatcher(grade), "eventCatcher", grade);
		}

		// Each tile class is registered under a "MultiBlockMod:" id.
		GameRegistry.registerTileEntity(MultiBlockCoreTileEntity.class, "MultiBlockMod:multiBlockCore");
		GameRegistry.registerTileEntity(MultiBlockCasingTileEntity.class, "MultiBlockMod:multiBlockCasing");
		GameRegistry.registerTileEntity(BlockPipeTileEntity.class, "MultiBlockMod:pipe");
		GameRegistry.registerTileEntity(DisassemblyTableTileEntity.class, "MultiBlockMod:disassemblyTable");
		GameRegistry.registerTileEntity(TileTestBlockTileEntity.class, "MultiBlockMod:tileTestBlock");
		GameRegistry.registerTileEntity(ConstructContainerTileEntity.class, "MultiBlockMod:container");
		GameRegistry.registerTileEntity(ConstructCrusherTileEntity.class, "MultiBlockMod:crusher");
		GameRegistry.registerTileEntity(ConstructFurnaceTileEntity.class, "MultiBlockMod:furnace");
		GameRegistry.registerTileEntity(ConstructVirtualGrowerTileEntity.class, "MultiBlockMod:virtualGrower");
		GameRegistry.registerTileEntity(ConstructEnergyProviderTileEntity.class, "MultiBlockMod:energyProvider");
		GameRegistry.registerTileEntity(ConstructInterfaceTileEntity.class, "MultiBlockMod:interface");
		GameRegistry.registerTileEntity(ConstructDispatcherTileEntity.class, "MultiBlockMod:dispatcher");
		GameRegistry.registerTileEntity(ConstructClockPulserTileEntity.class, "MultiBlockMod:clockPulser");
		GameRegistry.registerTileEntity(ConstructRepeaterTileEntity.class, "MultiBlockMod:repeater");
		GameRegistry.registerTileEntity(ConstructEventCatcherTileEntity.class, "MultiBlockMod:eventCatcher");

		// One channel, where discriminator 0 is handled on the server and 1 on the client, with
		// the same packet class and handler both ways.
		network = NetworkRegistry.INSTANCE.newSimpleChannel("MultiBlockMod");
		network.registerMessage(SimpleTilePacket.Handler.class, SimpleTilePacket.class, 0, Side.SERVER);
		network.registerMessage(SimpleTilePacket.Handler.class, SimpleTilePacket.class, 1, Side.CLIENT);
	}

	/**
	 * Stores the block at its grade and registers it with ItemBlockTestMod. When grade 4 arrives,
	 * the array is filled because preInit registers grades 0 to 4 in order, and it goes to
	 * ConstructPartRegistry under the kind's name.
	 */
	private static void registerConstruct(Block[] blocks, Block block, String name, int grade) {
		blocks[grade] = block;
		GameRegistry.registerBlock(block, ItemBlockTestMod.class, name + grade);
		if(grade == 4) {
			ConstructPartRegistry.register(name, blocks);
		}
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		CrusherRecipeRegister.instance.addRecipe(new ItemStack(Blocks.field_150347_e), new ItemStack(Blocks.field_150351_n));
		CrusherRecipeRegister.instance.addRecipe(new ItemStack(Blocks.field_150351_n), new ItemStack(Blocks.field_150354_m));
		VirtualGrowerRecipeRegister.instance.addRecipe(new ItemStack(Items.field_151014_N), new ItemStack(Items.field_151015_O));
		// This input is built with WILDCARD_VALUE as its damage instead of a fixed one.
		VirtualGrowerRecipeRegister.instance.addRecipe(new ItemStack(Blocks.field_150345_g, 1, OreDictionary.WILDCARD_VALUE), new ItemStack(Blocks.field_150364_r));
		// These recipes pair an input stack with an int instead of an output stack.
		EnergyProdeceRecipeRegister.instance.addRecipe(new ItemStack(Items.field_151044_h, 1, OreDictionary.WILDCARD_VALUE), 1600);
		EnergyProdeceRecipeRegister.instance.addRecipe(new ItemStack(Blocks.field_150364_r, 1, OreDictionary.WILDCARD_VALUE), 300);

		// Registered with this instance, so openGui(TestCore.instance, ...) ends up in GuiHandler.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
		// Runs after preInit, so the render ids the handlers use are already set.
		proxy.registerRenderers();
	}

	/**
	 * The varargs arrive as an Object[]; CommonProxy ignores them and ClientProxy reads them by
	 * particle id.
	 */
	public static void spawnParticle(World world, int id, Object... args) {
		proxy.spawnParticle(world, id, args);
	}
}
