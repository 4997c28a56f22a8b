// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package host;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Launcher {
	private static final Map<String, Object> loaded = new HashMap<String, Object>();

	public static void main(String[] args) throws Exception {
		Object mod = load(args[0]);
		Mod info = mod.getClass().getAnnotation(Mod.class);
		System.out.println("Loaded mod " + info.modid() + " (" + info.name() + " " + info.version() + ") from " + args[0]);
		System.out.println("Blocks: " + GameRegistry.blocks.size());
		for(Map.Entry<String, Block> e : GameRegistry.blocks.entrySet()) {
			Item item = GameRegistry.itemBlocks.get(e.getValue());
			System.out.println("  " + e.getKey() + "  " + e.getValue().getClass().getName() + (item == null ? "" : "  item " + item.getClass().getName()));
		}
		System.out.println("Items: " + GameRegistry.items.size());
		for(Map.Entry<String, Item> e : GameRegistry.items.entrySet()) {
			System.out.println("  " + e.getKey() + "  " + e.getValue().getClass().getName());
		}
		System.out.println("Tile entities: " + GameRegistry.tileEntities.size());
		for(Map.Entry<String, Class<?>> e : GameRegistry.tileEntities.entrySet()) {
			System.out.println("  " + e.getKey() + "  " + e.getValue().getName());
		}
		System.out.println("Block render handlers: " + RenderingRegistry.handlers.size());
		for(Map.Entry<Integer, ?> e : RenderingRegistry.handlers.entrySet()) {
			System.out.println("  " + e.getKey() + "  " + e.getValue().getClass().getName());
		}
		System.out.println("Tile entity renderers: " + ClientRegistry.renderers.size());
		for(Map.Entry<Class<?>, ?> e : ClientRegistry.renderers.entrySet()) {
			System.out.println("  " + e.getKey().getName() + "  " + e.getValue().getClass().getName());
		}
		Object gui = NetworkRegistry.INSTANCE.guiHandler;
		System.out.println("GUI handler: " + (gui == null ? "none" : gui.getClass().getName()));
		for(SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) {
			System.out.println("Network channel " + channel.name + ":");
			for(SimpleNetworkWrapper.Registration r : channel.registrations) {
				System.out.println("  " + r.discriminator + "  " + r.message.getName() + " -> " + r.handler.getClass().getName() + " on " + r.side);
			}
		}
		System.out.println("Missing textures: " + TextureManager.missingTextures.size());
		for(String file : TextureManager.missingTextures) {
			System.out.println("  " + file);
		}
	}

	public static Object load(String modClass) throws Exception {
		Object mod = loaded.get(modClass);
		if(mod != null) {
			return mod;
		}
		Host.start();
		// the host's bootstrap registers its own blocks and items before any mod
		Class.forName(Blocks.class.getName());
		Class.forName(Items.class.getName());
		Class<?> c = Class.forName(modClass);
		GameRegistry.modId = c.getAnnotation(Mod.class).modid();
		mod = c.newInstance();
		for(Field f : c.getDeclaredFields()) {
			f.setAccessible(true);
			if(f.isAnnotationPresent(Mod.Instance.class)) {
				f.set(mod, mod);
			}
			if(f.isAnnotationPresent(SidedProxy.class)) {
				// Always builds the clientSide class; FML picks clientSide or serverSide by the
				// running side.
				f.set(mod, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).newInstance());
			}
		}
		// Runs only these three events, straight after construction; FML has more, such as
		// FMLConstructionEvent.
		fire(mod, new FMLPreInitializationEvent());
		fire(mod, new FMLInitializationEvent());
		fire(mod, new FMLPostInitializationEvent());
		// the texture maps walk the registries in id order, the host's own blocks and items first
		TextureMap blockIcons = new TextureMap(0);
		for(Object block : Block.field_149771_c) {
			if(block != Blocks.field_150350_a) {
				((Block) block).func_149651_a(blockIcons);
			}
		}
		TextureMap itemIcons = new TextureMap(1);
		for(Object item : Item.field_150901_e) {
			if(!(item instanceof ItemBlock)) {
				((Item) item).func_94581_a(itemIcons);
			}
		}
		loaded.put(modClass, mod);
		return mod;
	}

	private static void fire(Object mod, Object event) throws Exception {
		for(Method m : mod.getClass().getDeclaredMethods()) {
			if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == event.getClass()) {
				m.setAccessible(true);
				m.invoke(mod, event);
			}
		}
	}
}
