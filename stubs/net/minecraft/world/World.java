// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.util.ForgeDirection;

public class World implements IBlockAccess {
	public final boolean field_72995_K;
	public Random field_73012_v = new Random();
	public WorldProvider field_73011_w = new WorldProvider();
	public List field_72996_f = new ArrayList();
	public List field_147482_g = new ArrayList();
	public World mirror;
	/** What the client was asked to redraw: {x0, y0, z0, x1, y1, z1} each. */
	public final List<int[]> redraws = new ArrayList<int[]>();
	private long totalTime;
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	private static long key(int x, int y, int z) {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) y & 0xFFF) << 26 | (long) z & 0x3FFFFFF;
	}

	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(key(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	public int func_72805_g(int x, int y, int z) {
		Integer meta = metas.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	/**
	 * Returns null when nothing is stored, whereas Minecraft creates the tile for a block that
	 * should have one.
	 */
	public TileEntity func_147438_o(int x, int y, int z) {
		return tiles.get(key(x, y, z));
	}

	public boolean func_147437_c(int x, int y, int z) {
		return func_147439_a(x, y, z) == Blocks.field_150350_a;
	}

	public boolean func_147449_b(int x, int y, int z, Block block) {
		return func_147465_d(x, y, z, block, 0, 3);
	}

	public boolean func_147468_f(int x, int y, int z) {
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	/**
	 * No height check is made, whereas Minecraft refuses y outside 0 to 255.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		long k = key(x, y, z);
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if(old == block) {
			return oldMeta != meta && func_72921_c(x, y, z, meta, flags);
		}
		if(block == Blocks.field_150350_a) {
			blocks.remove(k);
			metas.remove(k);
		} else {
			blocks.put(k, block);
			metas.put(k, meta);
		}
		// the client has every block change of the server's tick before its tile packets
		if(mirror != null && (flags & 2) != 0) {
			mirror.func_147465_d(x, y, z, block, meta, 3);
		}
		if(field_72995_K) {
			func_147475_p(x, y, z);
		} else if(old != Blocks.field_150350_a) {
			old.func_149749_a(this, x, y, z, old, oldMeta);
		}
		if(block instanceof BlockContainer) {
			TileEntity tile = ((BlockContainer) block).func_149915_a(this, meta);
			if(tile != null) {
				func_147455_a(x, y, z, tile);
			}
		}
		if(!field_72995_K) {
			block.func_149726_b(this, x, y, z);
		}
		// Flag 4 is ignored, which in Minecraft stops a client-side change from re-rendering.
		if((flags & 2) != 0) {
			func_147471_g(x, y, z);
		}
		if(!field_72995_K && (flags & 1) != 0) {
			func_147444_c(x, y, z, old);
		}
		return true;
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		Block block = func_147439_a(x, y, z);
		if(block == Blocks.field_150350_a || func_72805_g(x, y, z) == meta) {
			return false;
		}
		metas.put(key(x, y, z), meta);
		if(mirror != null && (flags & 2) != 0) {
			mirror.func_72921_c(x, y, z, meta, 3);
		}
		if((flags & 2) != 0) {
			func_147471_g(x, y, z);
		}
		if(!field_72995_K && (flags & 1) != 0) {
			func_147444_c(x, y, z, block);
		}
		return true;
	}

	public boolean func_147480_a(int x, int y, int z, boolean drop) {
		Block block = func_147439_a(x, y, z);
		if(block == Blocks.field_150350_a) {
			return false;
		}
		if(drop) {
			block.func_149697_b(this, x, y, z, func_72805_g(x, y, z), 0);
		}
		return func_147468_f(x, y, z);
	}

	public void func_147455_a(int x, int y, int z, TileEntity tile) {
		TileEntity old = tiles.get(key(x, y, z));
		if(old != null && old != tile) {
			old.func_145843_s();
			field_147482_g.remove(old);
		}
		tile.func_145834_a(this);
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tile.func_145829_t();
		tiles.put(key(x, y, z), tile);
		if(!field_147482_g.contains(tile)) {
			field_147482_g.add(tile);
		}
		func_147453_f(x, y, z, func_147439_a(x, y, z));
	}

	public void func_147475_p(int x, int y, int z) {
		TileEntity tile = tiles.remove(key(x, y, z));
		if(tile != null) {
			tile.func_145843_s();
			field_147482_g.remove(tile);
			func_147453_f(x, y, z, func_147439_a(x, y, z));
		}
	}

	public void func_147453_f(int x, int y, int z, Block block) {
		for(ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
			func_147439_a(x + d.offsetX, y + d.offsetY, z + d.offsetZ).onNeighborChange(this, x + d.offsetX, y + d.offsetY, z + d.offsetZ, x, y, z);
		}
	}

	public void func_147444_c(int x, int y, int z, Block block) {
		func_147459_d(x, y, z, block);
	}

	public void func_147459_d(int x, int y, int z, Block block) {
		for(ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
			func_147460_e(x + d.offsetX, y + d.offsetY, z + d.offsetZ, block);
		}
	}

	public void func_147460_e(int x, int y, int z, Block block) {
		if(!field_72995_K) {
			func_147439_a(x, y, z).func_149695_a(this, x, y, z, block);
		}
	}

	/**
	 * A description packet goes straight to the mirror world's tile with its tag copied, instead
	 * of over the network as in Minecraft.
	 */
	public void func_147471_g(int x, int y, int z) {
		TileEntity tile = func_147438_o(x, y, z);
		if(field_72995_K) {
			func_147458_c(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1);
		}
		if(mirror == null || tile == null) {
			return;
		}
		Packet packet = tile.func_145844_m();
		TileEntity target = mirror.func_147438_o(x, y, z);
		if(packet instanceof S35PacketUpdateTileEntity && target != null) {
			S35PacketUpdateTileEntity p = (S35PacketUpdateTileEntity) packet;
			NBTTagCompound tag = p.func_148857_g() == null ? null : (NBTTagCompound) p.func_148857_g().func_74737_b();
			target.onDataPacket(null, new S35PacketUpdateTileEntity(p.func_148856_c(), p.func_148855_d(), p.func_148854_e(), p.func_148853_f(), tag));
		}
	}

	public void func_147458_c(int x0, int y0, int z0, int x1, int y1, int z1) {
		if(field_72995_K) {
			redraws.add(new int[] { x0, y0, z0, x1, y1, z1 });
		}
	}

	/**
	 * Always accepts the entity, whereas Minecraft can refuse one, as when its chunk is not
	 * loaded.
	 */
	public boolean func_72838_d(Entity entity) {
		field_72996_f.add(entity);
		return true;
	}

	public long func_82737_E() {
		return totalTime;
	}

	public void tick() {
		totalTime++;
		for(Object o : new ArrayList(field_147482_g)) {
			TileEntity tile = (TileEntity) o;
			if(!tile.func_145837_r() && tile.canUpdate() && tile.field_145850_b == this) {
				tile.func_145845_h();
			}
		}
	}

	public int func_72878_l(int x, int y, int z, int side) {
		return func_147439_a(x, y, z).func_149709_b(this, x, y, z, side);
	}

	/**
	 * Power relayed through a solid neighbouring block is not counted here, unlike Minecraft.
	 */
	public boolean func_72864_z(int x, int y, int z) {
		for(ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
			if(func_72878_l(x + d.offsetX, y + d.offsetY, z + d.offsetZ, d.ordinal()) > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The three flags are ignored and the nearest hit among all stored blocks wins, where
	 * Minecraft walks block by block from the start.
	 */
	public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean liquids, boolean ignoreNoBox, boolean returnLast) {
		MovingObjectPosition best = null;
		double bestDistance = 0;
		for(Map.Entry<Long, Block> e : new ArrayList<Map.Entry<Long, Block>>(blocks.entrySet())) {
			long k = e.getKey();
			int x = (int) (k >> 38), y = (int) (k << 26 >> 52), z = (int) (k << 38 >> 38);
			if(x + 1 < Math.min(from.field_72450_a, to.field_72450_a) || x > Math.max(from.field_72450_a, to.field_72450_a)
					|| y + 1 < Math.min(from.field_72448_b, to.field_72448_b) || y > Math.max(from.field_72448_b, to.field_72448_b)
					|| z + 1 < Math.min(from.field_72449_c, to.field_72449_c) || z > Math.max(from.field_72449_c, to.field_72449_c)) {
				continue;
			}
			MovingObjectPosition hit = e.getValue().func_149731_a(this, x, y, z, from, to);
			if(hit != null && (best == null || hit.field_72307_f.func_72436_e(from) < bestDistance)) {
				best = hit;
				bestDistance = hit.field_72307_f.func_72436_e(from);
			}
		}
		return best;
	}
}
