// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package host;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Host {
	public static World server, client;
	public static EntityPlayerMP serverPlayer;
	public static EntityPlayer clientPlayer;

	public static void start() {
		if(server == null) {
			reset();
		}
	}

	public static void reset() {
		server = new World(false);
		client = new World(true);
		server.mirror = client;
		serverPlayer = new EntityPlayerMP(server);
		clientPlayer = new EntityPlayer(client);
		Minecraft mc = Minecraft.reset();
		mc.field_71441_e = client;
		mc.field_71439_g = clientPlayer;
	}

	public static void tick(int n) {
		for(int i = 0; i < n; i++) {
			server.tick();
			client.tick();
			Minecraft.func_71410_x().field_71452_i.func_78868_a();
		}
	}

	public static boolean rightClick(EntityPlayer player, int x, int y, int z, int side) {
		World world = player.field_70170_p;
		ForgeDirection d = ForgeDirection.getOrientation(side);
		// The hit point is the centre of the clicked face; the game takes it from where the
		// player's look ray meets the block.
		float hitX = 0.5F + d.offsetX * 0.5F, hitY = 0.5F + d.offsetY * 0.5F, hitZ = 0.5F + d.offsetZ * 0.5F;
		ItemStack held = player.func_70694_bm();
		boolean done = held != null && held.func_77973_b().onItemUseFirst(held, player, world, x, y, z, side, hitX, hitY, hitZ);
		if(!done && !(held != null && player.func_70093_af())) {
			done = world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
		}
		if(!done && held != null) {
			int size = held.field_77994_a;
			done = held.func_77973_b().func_77648_a(held, player, world, x, y, z, side, hitX, hitY, hitZ);
			if(player.field_71075_bZ.field_75098_d) {
				held.field_77994_a = size;
			}
		}
		if(held != null && held.field_77994_a <= 0 && player.func_70694_bm() == held) {
			player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = null;
		}
		return done;
	}

	public static void leftClick(EntityPlayer player, int x, int y, int z) {
		World world = player.field_70170_p;
		world.func_147439_a(x, y, z).func_149699_a(world, x, y, z, player);
	}

	public static boolean breakBlock(World world, int x, int y, int z) {
		return world.func_147480_a(x, y, z, true);
	}

	public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
		if(!(player instanceof EntityPlayerMP)) {
			show(NetworkRegistry.INSTANCE.getClientGuiElement(id, player, world, x, y, z));
			return;
		}
		EntityPlayerMP mp = (EntityPlayerMP) player;
		Object element = NetworkRegistry.INSTANCE.getServerGuiElement(id, player, world, x, y, z);
		if(!(element instanceof Container)) {
			return;
		}
		Container container = (Container) element;
		mp.func_71117_bO();
		container.field_75152_c = mp.field_71139_cq;
		mp.field_71070_bA = container;
		// A client screen opens only for Host.serverPlayer, built here at once rather than by the
		// packet FML sends.
		if(mp == serverPlayer) {
			Object gui = NetworkRegistry.INSTANCE.getClientGuiElement(id, clientPlayer, client, x, y, z);
			if(gui instanceof GuiContainer) {
				((GuiContainer) gui).field_147002_h.field_75152_c = container.field_75152_c;
			}
			show(gui);
		}
	}

	private static void show(Object gui) {
		if(gui instanceof GuiScreen) {
			Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
		}
	}

	public static void closeScreen(EntityPlayer player) {
		if(player == clientPlayer) {
			Minecraft.func_71410_x().func_147108_a(null);
			player.field_71070_bA = null;
			player = serverPlayer;
		}
		if(player.field_71070_bA != null) {
			player.field_71070_bA.func_75134_a(player);
			player.field_71070_bA = null;
		}
	}
}
