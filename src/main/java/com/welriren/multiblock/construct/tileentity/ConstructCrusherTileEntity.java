/*
 * Crusher processor tile. Its metadata names a side, and each tick it caches the container on that
 * side before the shared processor tick runs. It produces recipes only once a cactus head has been
 * fitted by right-clicking with a cactus. The head is saved in its own sub-tag.
 */
package com.welriren.multiblock.construct.tileentity;

import com.welriren.register.CrusherRecipeRegister;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Crushes the container in front of it (metadata = facing) once a cactus head is fitted.
 */
public class ConstructCrusherTileEntity extends ConstructProcessorTileEntity {

	/**
	 * Null means no head is fitted; getResult then yields null, which stops the processor's job.
	 */
	public ItemStack cactus;
	/** The container in front of it (also when the other crusher of a pair works it). */
	public ConstructContainerTileEntity container;

	public ConstructCrusherTileEntity() {
		this(0);
	}

	public ConstructCrusherTileEntity(int grade) {
		super(grade);
	}

	@Override
	public void func_145845_h() {
		// The metadata is read as a side index (0 to 5), and the field is refreshed every tick
		// before the super tick runs.
		TileEntity tile = getNeighbor(field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e));
		container = tile instanceof ConstructContainerTileEntity ? (ConstructContainerTileEntity) tile : null;
		super.func_145845_h();
	}

	@Override
	protected ItemStack getResult(ItemStack input) {
		// The recipe is looked up for the input stack; without a head there is never a result.
		return cactus == null ? null : CrusherRecipeRegister.instance.findRecipe(input);
	}

	@Override
	public boolean onRightClicked(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		ItemStack held = player.func_70694_bm();
		// Returns false, leaving the click unhandled, when a head is already fitted, the hand is
		// empty or the held item is not the cactus block's item.
		if(cactus != null || held == null || held.func_77973_b() != Item.func_150898_a(Blocks.field_150434_aF)) {
			return false;
		}
		// Only the server changes state and takes one cactus from the hand; the client still
		// returns true, so the click counts as handled on both sides.
		if(!world.field_72995_K) {
			cactus = new ItemStack(Blocks.field_150434_aF, 1);
			held.field_77994_a--;
			sync();
		}
		return true;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		// A missing tag means no head, so removing a head persists because the write step omits
		// the tag.
		cactus = tag.func_74764_b("cactus") ? ItemStack.func_77949_a(tag.func_74775_l("cactus")) : null;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		if(cactus != null) {
			NBTTagCompound cactusTag = new NBTTagCompound();
			cactus.func_77955_b(cactusTag);
			tag.func_74782_a("cactus", cactusTag);
		}
	}

}
