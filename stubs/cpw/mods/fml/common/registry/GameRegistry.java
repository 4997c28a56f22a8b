// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	public static String modId = "minecraft";
	public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	public static final Map<Block, Item> itemBlocks = new LinkedHashMap<Block, Item>();
	public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	public static final Map<String, Class<?>> tileEntities = new LinkedHashMap<String, Class<?>>();
	private static int nextBlockId = 256;
	private static int nextItemId = 4096;

	public static Block registerBlock(Block block, String name) {
		return registerBlock(block, ItemBlock.class, name);
	}

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
		String id = modId + ":" + name;
		Item item;
		try {
			item = itemClass.getConstructor(Block.class).newInstance(block);
		} catch(ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		// One counter from 256 numbers both block and item here; FML assigns ids through its
		// GameData.
		int number = nextBlockId++;
		Block.field_149771_c.func_148756_a(number, id, block);
		Item.field_150901_e.func_148756_a(number, id, item);
		blocks.put(id, block);
		itemBlocks.put(block, item);
		return block;
	}

	public static void registerItem(Item item, String name) {
		String id = modId + ":" + name;
		Item.field_150901_e.func_148756_a(nextItemId++, id, item);
		items.put(id, item);
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
		TileEntity.func_145826_a(tileClass, id);
		tileEntities.put(id, tileClass);
	}
}
