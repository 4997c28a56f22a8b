// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.renderer;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {
	public static class Box {
		public Block block;
		public int x, y, z, meta;
		public boolean asItem;
		public int face = -1;
		public double minX, minY, minZ, maxX, maxY, maxZ;
		public IIcon override;
		public IIcon[] icons = new IIcon[6];
	}

	public IBlockAccess field_147845_a;
	public IIcon field_147840_d;
	public double field_147859_h, field_147855_j, field_147851_l;
	public double field_147861_i = 1, field_147857_k = 1, field_147853_m = 1;
	public static final List<Box> boxes = new ArrayList<Box>();

	public RenderBlocks() {
	}

	public RenderBlocks(IBlockAccess world) {
		field_147845_a = world;
	}

	public void func_147782_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		field_147859_h = minX;
		field_147855_j = minY;
		field_147851_l = minZ;
		field_147861_i = maxX;
		field_147857_k = maxY;
		field_147853_m = maxZ;
	}

	public void func_147757_a(IIcon icon) {
		field_147840_d = icon;
	}

	public void func_147771_a() {
		field_147840_d = null;
	}

	public boolean func_147784_q(Block block, int x, int y, int z) {
		// Records one box instead of drawing faces, so no side culling or lighting happens, unlike
		// the real method.
		record(block, x, y, z, field_147845_a == null ? 0 : field_147845_a.func_72805_g(x, y, z), false);
		return true;
	}

	public boolean func_147805_b(Block block, int x, int y, int z) {
		int type = block.func_149645_b();
		if(type == 0) {
			return func_147784_q(block, x, y, z);
		}
		ISimpleBlockRenderingHandler handler = RenderingRegistry.getHandler(type);
		// Types other than 0 go only to a registered handler, where the real method draws vanilla
		// render types itself.
		return handler != null && handler.renderWorldBlock(field_147845_a, x, y, z, block, type, this);
	}

	public void func_147800_a(Block block, int meta, float brightness) {
		record(block, 0, 0, 0, meta, true);
		ISimpleBlockRenderingHandler handler = RenderingRegistry.getHandler(block.func_149645_b());
		if(handler != null) {
			handler.renderInventoryBlock(block, meta, block.func_149645_b(), this);
		}
	}

	public void func_147768_a(Block block, double x, double y, double z, IIcon icon) {
		face(block, x, y, z, icon, 0);
	}

	public void func_147806_b(Block block, double x, double y, double z, IIcon icon) {
		face(block, x, y, z, icon, 1);
	}

	public void func_147761_c(Block block, double x, double y, double z, IIcon icon) {
		face(block, x, y, z, icon, 2);
	}

	public void func_147734_d(Block block, double x, double y, double z, IIcon icon) {
		face(block, x, y, z, icon, 3);
	}

	public void func_147798_e(Block block, double x, double y, double z, IIcon icon) {
		face(block, x, y, z, icon, 4);
	}

	public void func_147764_f(Block block, double x, double y, double z, IIcon icon) {
		face(block, x, y, z, icon, 5);
	}

	private void face(Block block, double x, double y, double z, IIcon icon, int side) {
		Box b = record(block, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z), 0, field_147845_a == null);
		b.face = side;
		b.icons = new IIcon[6];
		b.icons[side] = icon;
		Tessellator t = Tessellator.field_78398_a;
		for(int i = 0; i < 4; i++) {
			// All four vertices sit at the given origin without UVs, unlike the real face methods,
			// which place them on the render bounds.
			t.func_78374_a(x, y, z, 0, 0);
		}
	}

	private Box record(Block block, int x, int y, int z, int meta, boolean asItem) {
		Box b = new Box();
		b.block = block;
		b.x = x;
		b.y = y;
		b.z = z;
		b.meta = meta;
		b.asItem = asItem;
		b.minX = field_147859_h;
		b.minY = field_147855_j;
		b.minZ = field_147851_l;
		b.maxX = field_147861_i;
		b.maxY = field_147857_k;
		b.maxZ = field_147853_m;
		b.override = field_147840_d;
		for(int side = 0; side < 6; side++) {
			b.icons[side] = field_147840_d != null ? field_147840_d
					: field_147845_a != null && !asItem ? block.func_149673_e(field_147845_a, x, y, z, side) : block.func_149691_a(side, meta);
		}
		boxes.add(b);
		return b;
	}
}
