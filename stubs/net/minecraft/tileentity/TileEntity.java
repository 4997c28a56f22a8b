// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<String, Class> field_145855_i = new HashMap<String, Class>();
	private static final Map<Class, String> field_145853_j = new HashMap<Class, String>();

	public World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	protected boolean field_145846_f;

	public static void func_145826_a(Class tileClass, String name) {
		field_145855_i.put(name, tileClass);
		field_145853_j.put(tileClass, name);
	}

	public static TileEntity func_145827_c(NBTTagCompound tag) {
		Class c = field_145855_i.get(tag.func_74779_i("id"));
		if(c == null) {
			return null;
		}
		// A failed instantiation throws here, whereas Minecraft prints the error and returns null.
		try {
			TileEntity tile = (TileEntity) c.newInstance();
			tile.func_145839_a(tag);
			return tile;
		} catch(ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void func_145839_a(NBTTagCompound tag) {
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound tag) {
		String id = field_145853_j.get(getClass());
		if(id == null) {
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		}
		tag.func_74778_a("id", id);
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	public void func_145845_h() {
	}

	public boolean canUpdate() {
		return true;
	}

	public World func_145831_w() {
		return field_145850_b;
	}

	public void func_145834_a(World world) {
		field_145850_b = world;
	}

	/**
	 * Reads the world on each call, whereas Minecraft caches the value once read.
	 */
	public int func_145832_p() {
		return field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}

	/**
	 * Only neighbours are notified; Minecraft also marks the chunk modified and refreshes the
	 * cached metadata.
	 */
	public void func_70296_d() {
		if(field_145850_b != null && !field_145850_b.func_147437_c(field_145851_c, field_145848_d, field_145849_e)) {
			field_145850_b.func_147453_f(field_145851_c, field_145848_d, field_145849_e, field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e));
		}
	}

	public boolean func_145837_r() {
		return field_145846_f;
	}

	public void func_145843_s() {
		field_145846_f = true;
	}

	public void func_145829_t() {
		field_145846_f = false;
	}

	public Packet func_145844_m() {
		return null;
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
	}
}
