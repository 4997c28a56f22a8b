/*
 * Base of every construct block. One instance exists per grade, and the grade fixes the rarity and
 * the tile it creates. Clicks, block placement, neighbour changes and metadata changes are all
 * passed to the ConstructBaseTileEntity at a position, which refreshes its neighbour flags.
 * Breaking drops any inventory first. Tooltips are read from localization keys built from the
 * block's unlocalized name, with a line count that subclasses may override.
 */
package com.welriren.multiblock.construct.block;

import buildcraft.api.tools.IToolWrench;

import com.welriren.block.ITestModBlock;
import com.welriren.client.IToolTipUser;
import com.welriren.main.TestCore;
import com.welriren.multiblock.construct.tileentity.ConstructBaseTileEntity;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Every construct block: one block per grade, passing clicks and neighbour changes to its
 * ConstructBaseTileEntity.
 */
public abstract class ConstructFunctionalBase extends BlockContainer implements ITestModBlock, IToolTipUser {

	/**
	 * Indexed by grade in getRarity; five entries cover grades 0 to 4, and a higher grade would
	 * throw ArrayIndexOutOfBoundsException.
	 */
	private static final EnumRarity[] RARITY = {EnumRarity.common, EnumRarity.uncommon, EnumRarity.rare, EnumRarity.epic, EnumRarity.epic};

	public static IIcon iconPane;

	public final int grade;

	public ConstructFunctionalBase(int grade) {
		super(Material.field_151573_f);
		this.grade = grade;
		func_149647_a(TestCore.testCreativeTab);
		func_149711_c(1.5F);
		func_149713_g(0);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		TileEntity tile = world.func_147438_o(x, y, z);
		// Returning false leaves the click unhandled, so vanilla use of the held item goes on.
		if(!(tile instanceof ConstructBaseTileEntity)) {
			return false;
		}
		// Any held IToolWrench takes precedence, so the tile's own click handling never sees a
		// wrench.
		if(player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof IToolWrench) {
			return ((ConstructBaseTileEntity) tile).onRightClickedByWrench(player, side);
		}
		return ((ConstructBaseTileEntity) tile).onRightClicked(world, x, y, z, player, side, hitX, hitY, hitZ);
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {
		// The block that changed is ignored; the tile simply re-examines all six neighbours.
		onNeighborChanged(world, x, y, z);
	}

	@Override
	public void func_149726_b(World world, int x, int y, int z) {
		super.func_149726_b(world, x, y, z);
		// Runs after the super call, so a block placed by hand sets its neighbour flags at once.
		onNeighborChanged(world, x, y, z);
	}

	/**
	 * The metadata (a facing) is set after the neighbours were told of this block, so they look
	 * again now.
	 */
	@Override
	public void func_149714_e(World world, int x, int y, int z, int meta) {
		// Only the six neighbours are refreshed here, not this block's own tile.
		for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			onNeighborChanged(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
		}
	}

	/**
	 * Positions without a construct tile are skipped silently, so any coordinates may be passed.
	 */
	private static void onNeighborChanged(World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if(tile instanceof ConstructBaseTileEntity) {
			((ConstructBaseTileEntity) tile).onNeighborChanged();
		}
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		TileEntity tile = world.func_147438_o(x, y, z);
		// Drops are spawned only on the server, so a stack is not duplicated. This must run before
		// the super call, which removes the tile entity.
		if(tile instanceof IInventory && !world.field_72995_K) {
			IInventory inventory = (IInventory) tile;
			for(int i = 0; i < inventory.func_70302_i_(); i++) {
				if(inventory.func_70301_a(i) != null) {
					// Each non-empty slot becomes an item entity at the block's centre; the slots
					// themselves are not cleared.
					world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, inventory.func_70301_a(i)));
				}
			}
		}
		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public int func_149645_b() {
		return TestCore.CONSTRUCTBASE_RENDER_ID;
	}

	@Override
	public boolean func_149662_c() {
		// Not opaque and not a normal cube, so neighbouring faces still render around the custom
		// model.
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public EnumRarity getRarity(ItemStack itemStack) {
		return RARITY[grade];
	}

	@Override
	public void addToolTip(List<String> tips, ItemStack itemStack, EntityPlayer player, boolean advanced, boolean shift) {
		// For example, the energy provider with shift held gives the key
		// tile.energyProvider.shift. with indices 0, 1 and 2 appended.
		String key = func_149739_a() + (shift ? ".shift." : ".neutral.");
		int lines = shift ? getShiftLines() : getNeutralLines();
		for(int i = 0; i < lines; i++) {
			tips.add(StatCollector.func_74838_a(key + i));
		}
	}

	@Override
	public int getNeutralLines() {
		// One neutral line by default; subclasses override it with their own count.
		return 1;
	}

}
