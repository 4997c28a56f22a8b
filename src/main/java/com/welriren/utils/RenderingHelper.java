package com.welriren.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

import org.lwjgl.opengl.GL11;

/**
 * Cuboids and frames for the block renderers, in the inventory and in the world.
 */
public class RenderingHelper {

	// Face index of the negative side of each axis X, Y, Z; the positive side is one more.
	private static final int[] NEG_FACE = {4, 0, 2};

	public static void renderInvCuboid(RenderBlocks renderer, Block block, float x0, float y0, float z0, float x1, float y1, float z1) {
		renderInvCuboid(renderer, block, x0, y0, z0, x1, y1, z1, 0);
	}

	/** One box drawn face by face as the host draws an inventory block, centred on the origin. */
	public static void renderInvCuboid(RenderBlocks renderer, Block block, float x0, float y0, float z0, float x1, float y1, float z1, int metadata) {
		Tessellator tessellator = Tessellator.field_78398_a;
		renderer.func_147782_a(x0, y0, z0, x1, y1, z1);
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		tessellator.func_78382_b();
		tessellator.func_78375_b(0F, -1F, 0F);
		renderer.func_147768_a(block, 0D, 0D, 0D, getIcon(renderer, block, 0, metadata));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(0F, 1F, 0F);
		renderer.func_147806_b(block, 0D, 0D, 0D, getIcon(renderer, block, 1, metadata));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(0F, 0F, -1F);
		renderer.func_147761_c(block, 0D, 0D, 0D, getIcon(renderer, block, 2, metadata));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(0F, 0F, 1F);
		renderer.func_147734_d(block, 0D, 0D, 0D, getIcon(renderer, block, 3, metadata));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(-1F, 0F, 0F);
		renderer.func_147798_e(block, 0D, 0D, 0D, getIcon(renderer, block, 4, metadata));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(1F, 0F, 0F);
		renderer.func_147764_f(block, 0D, 0D, 0D, getIcon(renderer, block, 5, metadata));
		tessellator.func_78381_a();
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}

	public static void renderInvCubeFrame(RenderBlocks renderer, Block block, float x, float y, float z, float sizeX, float sizeY, float sizeZ, float thickness) {
		for(double[] bar : getBars(x, y, z, sizeX, sizeY, sizeZ, thickness)) {
			renderInvCuboid(renderer, block, (float) bar[0], (float) bar[1], (float) bar[2], (float) bar[3], (float) bar[4], (float) bar[5]);
		}
	}

	public static void renderCubeFrame(int x, int y, int z, Block block, double startX, double startY, double startZ, double sizeX, double sizeY, double sizeZ, double thickness, RenderBlocks renderer) {
		for(double[] bar : getBars(startX, startY, startZ, sizeX, sizeY, sizeZ, thickness)) {
			renderBar(bar, x, y, z, block, renderer);
		}
	}

	/** The unit frame without the bars on a face whose neighbour is connected. */
	public static void renderConnectedCubeFrame(boolean[] connection, int x, int y, int z, Block block, double thickness, RenderBlocks renderer) {
		for(double[] bar : getBars(0, 0, 0, 1, 1, 1, thickness)) {
			if(!connection[(int) bar[6]] && !connection[(int) bar[7]]) {
				renderBar(bar, x, y, z, block, renderer);
			}
		}
	}

	private static void renderBar(double[] bar, int x, int y, int z, Block block, RenderBlocks renderer) {
		renderer.func_147782_a(bar[0], bar[1], bar[2], bar[3], bar[4], bar[5]);
		renderer.func_147784_q(block, x, y, z);
	}

	private static IIcon getIcon(RenderBlocks renderer, Block block, int side, int metadata) {
		return renderer.field_147840_d != null ? renderer.field_147840_d : block.func_149691_a(side, metadata);
	}

	/**
	 * The twelve edge bars of a box as {x0, y0, z0, x1, y1, z1, faceA, faceB}: each runs the full
	 * length of its axis and lies on the two faces given.
	 */
	private static List<double[]> getBars(double x, double y, double z, double sizeX, double sizeY, double sizeZ, double thickness) {
		double[] lo = {x, y, z};
		double[] hi = {x + sizeX, y + sizeY, z + sizeZ};
		List<double[]> bars = new ArrayList<double[]>(12);
		for(int a = 0; a < 3; a++) {
			int b = (a + 1) % 3, c = (a + 2) % 3;
			for(int i = 0; i < 4; i++) {
				double[] bar = new double[8];
				bar[a] = lo[a];
				bar[a + 3] = hi[a];
				setSide(bar, b, lo, hi, thickness, (i & 1) != 0, 6);
				setSide(bar, c, lo, hi, thickness, (i & 2) != 0, 7);
				bars.add(bar);
			}
		}
		return bars;
	}

	private static void setSide(double[] bar, int axis, double[] lo, double[] hi, double thickness, boolean high, int faceSlot) {
		bar[axis] = high ? hi[axis] - thickness : lo[axis];
		bar[axis + 3] = high ? hi[axis] : lo[axis] + thickness;
		bar[faceSlot] = NEG_FACE[axis] + (high ? 1 : 0);
	}
}
