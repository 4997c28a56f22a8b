// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemBlock extends Item {
	public final Block field_150939_a;

	public ItemBlock(Block block) {
		field_150939_a = block;
		if(!blockItems.containsKey(block)) {
			blockItems.put(block, this);
		}
	}

	@Override
	public ItemBlock func_77655_b(String name) {
		super.func_77655_b(name);
		return this;
	}

	@Override
	public String func_77658_a() {
		return field_150939_a.func_149739_a();
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		return field_150939_a.func_149739_a();
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		// Only air is replaced here, while the game also replaces blocks such as snow layers and
		// vines and checks edit rights and placement rules.
		if(world.func_147439_a(x, y, z) != Blocks.field_150350_a) {
			ForgeDirection dir = ForgeDirection.getOrientation(side);
			x += dir.offsetX;
			y += dir.offsetY;
			z += dir.offsetZ;
		}
		if(stack.field_77994_a == 0 || world.func_147439_a(x, y, z) != Blocks.field_150350_a) {
			return false;
		}
		int meta = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()));
		if(placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, meta)) {
			stack.field_77994_a--;
		}
		return true;
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
		if(!world.func_147465_d(x, y, z, field_150939_a, metadata, 3)) {
			return false;
		}
		if(world.func_147439_a(x, y, z) == field_150939_a) {
			field_150939_a.func_149689_a(world, x, y, z, player, stack);
			field_150939_a.func_149714_e(world, x, y, z, metadata);
		}
		return true;
	}
}
