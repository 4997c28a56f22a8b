/*
 * Block for the casing pieces of a multiblock structure; per-position state lives in
 * MultiBlockCasingTileEntity, which handles every click this block reads. Placing a casing asks
 * the cores among the 26 surrounding positions to connect until one succeeds, and removing one
 * tells every such core to disconnect. While connected, each outward face reports redstone from
 * its neighbour to the core through getCoreTie(). Each outward face also picks its texture from
 * the tile's filter and the core's interface connection.
 */
package com.welriren.multiblock;

import buildcraft.api.tools.IToolWrench;

import com.welriren.inventory.CraftingFilterInventory;
import com.welriren.inventory.FilterInventory;
import com.welriren.main.TestCore;
import com.welriren.utils.UtilMethods;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class MultiBlockCasing extends BlockContainer {

	private IIcon iconNull;
	private IIcon iconFilter;
	private IIcon iconCraftingFilter;

	public MultiBlockCasing() {
		super(Material.field_151573_f);
		func_149647_a(TestCore.testCreativeTab);
		func_149663_c("multiBlockCasing");
		func_149713_g(0);
		func_149711_c(1.0f);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		// A position without a MultiBlockCasingTileEntity ignores the click and returns false.
		if(world.func_147438_o(x, y, z) instanceof MultiBlockCasingTileEntity) {

			MultiBlockCasingTileEntity tile = (MultiBlockCasingTileEntity) world.func_147438_o(x, y, z);

			// An empty hand splits on sneaking. With an item, only a wrench gets its own handler,
			// and any other item falls back to the plain right-click even when the player is
			// sneaking.
			if(player.func_70694_bm() == null) {
				if(!player.func_70093_af()) {
					return tile.onRightClicked(world, x, y, z, player, side, hitX, hitY, hitZ);
				} else {
					return tile.onShiftRightClicked(world, x, y, z, player, side, hitX, hitY, hitZ);
				}
			}
			if(player.func_70694_bm().func_77973_b() instanceof IToolWrench) {
				return tile.onRightClickedByWrench(world, player, side, hitX, hitY, hitZ);
			} else {
				return tile.onRightClicked(world, x, y, z, player, side, hitX, hitY, hitZ);
			}
		}
		return false;
	}

	@Override
	public void func_149699_a(World world, int x, int y, int z, EntityPlayer player) {
		// The ray trace supplies the hit face and hit point that this callback's parameters lack;
		// the click is dropped when the ray lands on some other block.
		MovingObjectPosition mop = UtilMethods.getMovingObjectPositionFromPlayer(world, player, true);

		if(mop.field_72311_b == x && mop.field_72312_c == y && mop.field_72309_d == z) {
			if(world.func_147438_o(x, y, z) instanceof MultiBlockCasingTileEntity) {
				MultiBlockCasingTileEntity tile = (MultiBlockCasingTileEntity) world.func_147438_o(x, y, z);
				tile.onLeftClicked(player, mop.field_72310_e, mop.field_72307_f.field_72450_a, mop.field_72307_f.field_72448_b, mop.field_72307_f.field_72449_c);
			}
		}

	}

	/*
	 * ブロックの設置時にタイルエンティティに渡すデータが存在しないため処理はMultiBlockCoreTileEntity#connect()に委ねる
	 *
	 */
	@Override
	public void func_149714_e(World world, int x, int y, int z, int meta) {
		// Coreを探して持っているなら接続を行う
		super.func_149714_e(world, x, y, z, meta);
		// Scans the 3x3x3 cube around the block minus its centre, 26 positions, and stops at the
		// first core whose connect() returns true, so at most one core is joined per placement.
		for(int i = -1; i < 2; i++) {
			for(int j = -1; j < 2; j++) {
				for(int k = -1; k < 2; k++) {
					if(i != 0 || j != 0 || k != 0) {
						TileEntity tile = world.func_147438_o(x + i, y + j, z + k);
						if(tile instanceof MultiBlockCoreTileEntity) {
							if(((MultiBlockCoreTileEntity) tile).connect()) {
								return;
							}
						}
					}
				}
			}
		}
	}

	/*
	 * 近くのブロックが更新された時に呼び出し。微弱電力を更新するだけで更新の連鎖を行わない。
	 */
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {
		// Changes from other casings or the core are ignored, as are blocks that cannot give
		// power, so only outside redstone sources trigger the per-face update.
		if(!(block instanceof MultiBlockCasing) && !(block instanceof MultiBlockCore)) {
			if(block != null && block.func_149744_f()) {
				if(world.func_147438_o(x, y, z) instanceof MultiBlockCasingTileEntity) {
					MultiBlockCasingTileEntity tile = (MultiBlockCasingTileEntity) world.func_147438_o(x, y, z);
					if(tile.isConnected()) {
						// Faces touching another casing or the core are skipped. Each other face
						// sends the core whether its neighbour powers it, keyed by the direction's
						// ordinal 0 to 5.
						for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
							if(!(world.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ) instanceof MultiBlockCasingTileEntity) && !(world.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ) instanceof MultiBlockCoreTileEntity)) {
								// The side passed is dir, the direction from this block to the
								// neighbour, as the world's own power checks pass it.
								int power = world.func_72878_l(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, dir.ordinal());
								tile.getCoreTie().changeSidePowered(dir.ordinal(), power != 0);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public boolean getWeakChanges(IBlockAccess world, int x, int y, int z) {
		return true;
	}

	/*
	 * Coreとの接続を切断するだけのコード。
	 */
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {

		// Runs only where field_72995_K is false. Every core in the 26 surrounding positions is
		// told to disconnect, not just the one this casing joined, and super runs after the scan.
		if(!world.field_72995_K) {
			for(int i = -1; i < 2; i++) {
				for(int j = -1; j < 2; j++) {
					for(int k = -1; k < 2; k++) {
						if(i != 0 || j != 0 || k != 0) {
							TileEntity tile = world.func_147438_o(x + i, y + j, z + k);
							if(tile instanceof MultiBlockCoreTileEntity) {
								((MultiBlockCoreTileEntity) tile).disconnect();
							}
						}
					}
				}
			}
		}

		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public int func_149656_h() {
		return 2;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int meta) {
		return true;
	}

	@Override
	public int func_149645_b() {
		return TestCore.MULTIBLOCK_RENDER_ID;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
		// Faces touching another casing or the core get iconNull, so only the structure's outer
		// faces show a texture.
		ForgeDirection dir = ForgeDirection.getOrientation(side);
		if(!(world.func_147439_a(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ) instanceof MultiBlockCasing) && !(world.func_147439_a(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ) instanceof MultiBlockCore)) {
			if(world.func_147438_o(x, y, z) instanceof MultiBlockCasingTileEntity) {
				MultiBlockCasingTileEntity tile = (MultiBlockCasingTileEntity) world.func_147438_o(x, y, z);
				// A FilterInventory wins over a CraftingFilterInventory. With neither, the base
				// icon shows only if the core has an interface connection on that side. An
				// unconnected casing shows the base icon on every outward face.
				if(tile.isConnected()) {
					if(tile.getFilter(side) instanceof FilterInventory) {
						return iconFilter;
					} else if(tile.getFilter(side) instanceof CraftingFilterInventory) {
						return iconCraftingFilter;
					} else {
						return tile.getCoreTie().getInterfaceConnection(side) == null ? iconNull : field_149761_L;
					}
				}
			}
			return field_149761_L;
		}
		return iconNull;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		return field_149761_L;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register) {
		field_149761_L = register.func_94245_a("MultiBlockMod:construct_pane");
		iconNull = register.func_94245_a("MultiBlockMod:null");
		iconFilter = register.func_94245_a("MultiBlockMod:filter");
		iconCraftingFilter = register.func_94245_a("MultiBlockMod:crafting_filter");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new MultiBlockCasingTileEntity();
	}

}
