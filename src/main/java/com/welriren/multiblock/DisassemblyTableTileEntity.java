/*
 * Single-slot table that holds one ItemMultiBlock and breaks it into part items. On the server, a
 * plain right click either pops the stored item out toward the clicked face or takes one item from
 * the player's hand. A wrench click reads the stored item's NBT lists "blockList" and "interface",
 * drops one part per valid entry, and then empties the slot. The field multiBlock is the only
 * state. The click handlers follow each change with func_70296_d, which also calls the world's
 * func_147471_g here. Saved NBT, including the item, is sent whole in the description packet and
 * reloaded on the client.
 */
package com.welriren.multiblock;

import com.welriren.item.itemBlock.ItemMultiBlock;
import com.welriren.main.TestCore;
import com.welriren.multiblock.construct.block.ConstructFunctionalBase;
import com.welriren.register.ConstructPartRegistry;

import cpw.mods.fml.common.FMLLog;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class DisassemblyTableTileEntity extends TileEntity implements IInventory {

	private ItemStack multiBlock;

	public boolean onRightClicked(EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// On the client it reports true when the server does: the slot is filled or the held item
		// is a multiblock item.
		if (this.field_145850_b.field_72995_K) {
			return this.multiBlock != null || this.func_94041_b(0, player.func_70694_bm());
		}
		if (this.multiBlock != null) {
			// A copy with count 1 is dropped half a block out from the centre toward the clicked
			// side. For example, side 1 places it at y + 1.0.
			ItemStack content = this.func_70301_a(0).func_77946_l();
			content.field_77994_a = 1;
			ForgeDirection dir = ForgeDirection.getOrientation(side);
			this.field_145850_b.func_72838_d(new EntityItem(this.field_145850_b, this.field_145851_c + 0.5 + dir.offsetX * 0.5, this.field_145848_d + 0.5 + dir.offsetY * 0.5, this.field_145849_e + 0.5 + dir.offsetZ * 0.5, content));
			// The limit is 1, so removing one item through func_70298_a empties the slot.
			this.func_70298_a(0, 1);
			func_70296_d();
			return true;
		}
		// Only an ItemMultiBlock is accepted, and exactly one item is moved into the slot.
		if (func_94041_b(0, player.func_70694_bm())) {
			ItemStack set = player.func_70694_bm().func_77946_l();
			set.field_77994_a = 1;
			this.func_70299_a(0, set);
			func_70296_d();
			// Only the count changes here; the stack object stays in the player's hand even when
			// it reaches 0.
			player.func_70694_bm().field_77994_a--;
			return true;
		}
		return false;
	}

	public boolean onRightClickedByWrench(EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		if (this.multiBlock != null) {
			ForgeDirection dir = ForgeDirection.getOrientation(side);
			NBTTagCompound tag = this.multiBlock.func_77978_p();
			// With no NBT nothing drops, but the slot is still emptied below.
			if (tag != null) {
				// Type 10 selects compound entries.
				NBTTagList blockTagList = tag.func_150295_c("blockList", 10);
				for (int tagCounter = 0; tagCounter < blockTagList.func_74745_c(); ++tagCounter) {
					NBTTagCompound blockTagCompound = blockTagList.func_150305_b(tagCounter);
					int grade = blockTagCompound.func_74762_e("grade");
					ConstructFunctionalBase block;
					// Only grades 0 to 4 are accepted. The entry's name and grade resolve a part
					// block through ConstructPartRegistry. The loop continues only if that block
					// exists and its drop spawns one block out from the clicked face (side 1 gives
					// y + 1.5); otherwise the error is logged.
					if ((grade >= 0) && (grade < 5) && (block = ConstructPartRegistry.getBlockFromNBTName(blockTagCompound.func_74779_i("name"), grade)) != null && this.field_145850_b.func_72838_d(new EntityItem(this.field_145850_b, this.field_145851_c + dir.offsetX + 0.5, this.field_145848_d + dir.offsetY + 0.5, this.field_145849_e + dir.offsetZ + 0.5, new ItemStack(block, 1)))) continue;
					FMLLog.severe("Could not make block instance from nbt");
				}
				NBTTagList interfaceTagList = tag.func_150295_c("interface", 10);
				for (int tagCounter = 0; tagCounter < interfaceTagList.func_74745_c(); ++tagCounter) {
					NBTTagCompound interfaceTag = interfaceTagList.func_150305_b(tagCounter);
					int grade = interfaceTag.func_74762_e("grade");
					if ((grade >= 0) && (grade < 5)) {
						// Grade also indexes TestCore.constructInterface, so it must stay within
						// that array.
						this.field_145850_b.func_72838_d(new EntityItem(this.field_145850_b, this.field_145851_c + dir.offsetX + 0.5, this.field_145848_d + dir.offsetY + 0.5, this.field_145849_e + dir.offsetZ + 0.5, new ItemStack(TestCore.constructInterface[grade], 1)));
					} else {
						FMLLog.severe("Could not make block instance from nbt");
					}
				}
			}
			// The stored item is consumed, and its parts replace it.
			this.multiBlock = null;
			func_70296_d();
			return true;
		}
		return false;
	}

	/**
	 * Spills each non-null slot as item entities at one random point 0.1–0.9 inside the block.
	 * Items drop in chunks of 10 to 30, each with a small Gaussian push and an extra 0.2 upward. A
	 * count of 1 gives a single chunk of 1.
	 */
	public void onTileRemoved() {
		Random rand = this.field_145850_b.field_73012_v;
		for (int slot = 0; slot < this.func_70302_i_(); ++slot) {
			ItemStack itemstack = this.func_70301_a(slot);
			if (itemstack == null) continue;
			float randX = rand.nextFloat() * 0.8f + 0.1f;
			float randY = rand.nextFloat() * 0.8f + 0.1f;
			float randZ = rand.nextFloat() * 0.8f + 0.1f;
			while (itemstack.field_77994_a > 0) {
				int splitAmount = rand.nextInt(21) + 10;
				if (splitAmount > itemstack.field_77994_a) {
					splitAmount = itemstack.field_77994_a;
				}
				// This drives the stored stack's own count down to 0 as a side effect.
				itemstack.field_77994_a -= splitAmount;
				EntityItem entityitem = new EntityItem(this.field_145850_b, this.field_145851_c + randX, this.field_145848_d + randY, this.field_145849_e + randZ, new ItemStack(itemstack.func_77973_b(), splitAmount, itemstack.func_77960_j()));
				float motionScale = 0.05f;
				entityitem.field_70159_w = (float) rand.nextGaussian() * motionScale;
				entityitem.field_70181_x = (float) rand.nextGaussian() * motionScale + 0.2f;
				entityitem.field_70179_y = (float) rand.nextGaussian() * motionScale;
				if (itemstack.func_77942_o()) {
					// Each chunk gets a copy of the NBT, so the chunks don't share one tag.
					entityitem.func_92059_d().func_77982_d((NBTTagCompound) itemstack.func_77978_p().func_74737_b());
				}
				this.field_145850_b.func_72838_d(entityitem);
			}
		}
	}
	public void func_70296_d(){
		// The parent call runs first; the func_147471_g call at this tile's coordinates is added
		// after it.
		super.func_70296_d();
		this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	public final Packet func_145844_m() {
		NBTTagCompound nbtTagCompound = new NBTTagCompound();
		this.func_145841_b(nbtTagCompound);
		// Carries the full saved tag, including the slot, with action value 1.
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbtTagCompound);
	}

	public final void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		super.onDataPacket(net, pkt);
		// Reloading from the packet's tag makes the client's slot match the server's.
		this.func_145839_a(pkt.func_148857_g());
	}

	public int func_70302_i_() {
		return 1;
	}

	public ItemStack func_70301_a(int slotIndex) {
		// Any index other than 0 reads as empty.
		return slotIndex == 0 ? this.multiBlock : null;
	}

	public ItemStack func_70298_a(int slotIndex, int amount) {
		if (slotIndex == 0 && this.multiBlock != null) {
			// Taking the whole count returns a copy and clears the slot. Otherwise func_77979_a
			// splits off the requested amount and the remainder stays.
			if (this.multiBlock.field_77994_a <= amount) {
				ItemStack tmpItemStack = this.multiBlock.func_77946_l();
				this.multiBlock = null;
				func_70296_d();
				return tmpItemStack;
			}
			ItemStack splittedItemStack = this.multiBlock.func_77979_a(amount);
			if (this.multiBlock.field_77994_a == 0) {
				this.multiBlock = null;
			}
			func_70296_d();
			return splittedItemStack;
		}
		return null;
	}

	public final ItemStack func_70304_b(int slotIndex) {
		ItemStack itemStack = this.func_70301_a(slotIndex);
		// Clears the slot without calling func_70296_d; other indices return null and change
		// nothing.
		if (itemStack != null) this.multiBlock = null;
		return itemStack;
	}

	public void func_70299_a(int slotIndex, ItemStack itemStack) {
		if (slotIndex == 0) {
			this.multiBlock = itemStack;
			// The stack is stored as given, and its count is capped at func_70297_j_ (1) in the
			// caller's object: a stack of 5 becomes 1.
			if (itemStack != null && itemStack.field_77994_a > this.func_70297_j_()) {
				itemStack.field_77994_a = this.func_70297_j_();
			}
		}
	}

	public String func_145825_b() {
		return null;
	}

	public boolean func_145818_k_() {
		return false;
	}

	public int func_70297_j_() {
		return 1;
	}

	public boolean func_70300_a(EntityPlayer entityplayer) {
		// Fails once this tile is no longer the one at its own position.
		if (this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this) {
			return false;
		}
		// Also requires the value from func_70092_e to be no more than 50000.
		return !(entityplayer.func_70092_e(this.field_145851_c + 0.5, this.field_145848_d + 0.5, this.field_145849_e + 0.5) > 50000.0);
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int slotIndex, ItemStack itemStack) {
		return slotIndex == 0 && itemStack != null && itemStack.func_77973_b() instanceof ItemMultiBlock;
	}

	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		// Reads the slot from key "item", the same key func_145841_b writes.
		NBTTagCompound itemTag = tag.func_74775_l("item");
		if (itemTag != null) {
			this.multiBlock = ItemStack.func_77949_a(itemTag);
		} else {
			this.multiBlock = null;
		}
	}

	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		// An empty slot writes no "item" key.
		if (this.multiBlock != null) {
			NBTTagCompound itemTag = new NBTTagCompound();
			this.multiBlock.func_77955_b(itemTag);
			tag.func_74782_a("item", itemTag);
		}
	}

}
