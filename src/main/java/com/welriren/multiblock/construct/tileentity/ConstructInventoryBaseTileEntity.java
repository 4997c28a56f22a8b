/*
 * Holds a fixed array of item stacks for a construct block, exposes them through the
 * sided-inventory methods, and moves items out to connected neighbours when a signal arrives. On
 * the server, receiveSignal calls itemTransfer, which tries the six faces in random order and
 * pushes through the first connected face whose flagIO is 1. func_145841_b,
 * writeDetailToNBTForItemStack and the NBT_CONTENT packet all write the same "Items" list of
 * slot-tagged entries. func_145839_a and processCommand read it back, each replacing the whole
 * array. flagIO is the shared state that routes items: 0 marks a face that accepts insertion, 1 a
 * face that allows extraction and outward pushes.
 */
package com.welriren.multiblock.construct.tileentity;

import com.welriren.network.SimpleTilePacket;
import com.welriren.utils.InventoryHelper;
import com.welriren.utils.RectangularSolid;
import com.welriren.utils.UtilMethods;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Connects to neighbours of type IConstructInventory and treats each side separately, so every
 * face keeps its own flagIO setting.
 */
public abstract class ConstructInventoryBaseTileEntity extends ConstructSidedOutputerTileEntity<IConstructInventory>
        implements IConstructInventory {

    /**
     * The array length comes from func_70302_i_() and stays fixed; every loader rebuilds the array
     * at that same length.
     */
    public ItemStack[] items = new ItemStack[func_70302_i_()];

    public ConstructInventoryBaseTileEntity(int grade) {
        super(grade);
    }

    /**
     * Returns true after the first face where tryPushItemEX succeeds, so one call moves items
     * through at most one face, limited to maxTransfer.
     */
    protected boolean itemTransfer(int maxTransfer) {
        // The method refuses to run when field_72995_K is true; the exception message calls that
        // side the client.
        if (this.field_145850_b.field_72995_K)
            throw new NullPointerException("called on invalid side : "
                    + (this.field_145850_b.field_72995_K ? "Client" : "Server"));
        // Shuffling the face order means equally eligible outputs are not always served in the
        // same order.
        int[] order = UtilMethods.getRandomArray(new int[] { 0, 1, 2, 3, 4, 5 });
        for (int i : order)
            if (connection[i] != null && flagIO[i] == 1 && InventoryHelper.tryPushItemEX(this, connection[i].getTile(),
                    ForgeDirection.getOrientation(i), ForgeDirection.getOrientation(connection[i].side), maxTransfer))
                return true;
        return false;
    }

    /**
     * On a pulse the server pushes 1, 4, 16, 64 or 256 items by grade.
     */
    @Override
    public void receiveSignal() {
        if (!this.field_145850_b.field_72995_K)
            itemTransfer(1 << (2 * grade));
    }

    @Override
    public SimpleTilePacket getPacket(SimpleTilePacket.PacketType type) {
        // Only NBT_CONTENT is built here; every other packet type is left to the superclass.
        if (type == SimpleTilePacket.PacketType.NBT_CONTENT) {
            NBTTagCompound tag = new NBTTagCompound();
            NBTTagList itemsTagList = new NBTTagList();
            // Empty slots are skipped, so the list only holds occupied slots, each tagged with its
            // index as a byte.
            for (int slotIndex = 0; slotIndex < items.length; slotIndex++)
                if (this.items[slotIndex] != null) {
                    NBTTagCompound itemTagCompound = new NBTTagCompound();
                    itemTagCompound.func_74774_a("Slot", (byte) slotIndex);
                    this.items[slotIndex].func_77955_b(itemTagCompound);
                    itemsTagList.func_74742_a(itemTagCompound);
                }
            tag.func_74782_a("Items", itemsTagList);
            return new SimpleTilePacket(this, SimpleTilePacket.PacketType.NBT_CONTENT, tag);
        }
        return super.getPacket(type);
    }

    @Override
    public void processCommand(SimpleTilePacket.PacketType type, Object value) {
        // The superclass handles its own part of the command first; the item contents are applied
        // afterwards.
        super.processCommand(type, value);
        if (type == SimpleTilePacket.PacketType.NBT_CONTENT && value instanceof NBTTagCompound) {
            NBTTagCompound tag = (NBTTagCompound) value;
            NBTTagList itemsTagList = tag.func_150295_c("Items", 10);
            // A fresh array empties every slot that the incoming list does not mention, so items
            // removed on the sender do not linger here.
            this.items = new ItemStack[func_70302_i_()];
            for (int tagCounter = 0; tagCounter < itemsTagList.func_74745_c(); tagCounter++) {
                NBTTagCompound itemTagCompound = itemsTagList.func_150305_b(tagCounter);
                byte slotIndex = itemTagCompound.func_74771_c("Slot");
                // Entries whose slot falls outside the array are dropped rather than throwing.
                if ((slotIndex >= 0) && (slotIndex < this.items.length))
                    this.items[slotIndex] = ItemStack.func_77949_a(itemTagCompound);
            }
        }
    }

    @Override
    protected Class<IConstructInventory> getTargetClass() {
        return IConstructInventory.class;
    }

    @Override
    protected boolean shouldDistinguishSide() {
        return true;
    }

    @Override
    public final ItemStack func_70301_a(int slotIndex) {
        // An index out of range gives null, the same result as an empty slot.
        return (slotIndex >= 0) && (slotIndex < this.items.length) ? this.items[slotIndex] : null;
    }

    @Override
    public final ItemStack func_70304_b(int slotIndex) {
        ItemStack itemStack = func_70301_a(slotIndex);
        // The slot is emptied and the removed stack is returned to the caller.
        if (itemStack != null) this.items[slotIndex] = null;
        return itemStack;
    }

    @Override
    public final void func_70299_a(int slotIndex, ItemStack itemStack) {
        // There is no range check here, so an index outside items throws
        // ArrayIndexOutOfBoundsException. The cap below changes the given stack itself.
        this.items[slotIndex] = itemStack;
        if ((itemStack != null) && (itemStack.field_77994_a > func_70297_j_()))
            itemStack.field_77994_a = func_70297_j_();
        this.func_70296_d();
    }

    @Override
    public final ItemStack func_70298_a(int slotIndex, int splitStackSize) {
        // A request of zero or fewer items, or a bad index, takes nothing and returns null.
        if (((slotIndex < 0) || (slotIndex >= this.items.length)) || (splitStackSize <= 0))
            return null;
        if (this.items[slotIndex] != null) {
            // If the request covers the whole stack, a copy is returned and the slot is cleared.
            // For example, asking for 10 from a stack of 10 takes this branch.
            if (this.items[slotIndex].field_77994_a <= splitStackSize) {
                ItemStack tmpItemStack = this.items[slotIndex].func_77946_l();
                this.items[slotIndex] = null;
                this.func_70296_d();
                return tmpItemStack;
            }
            ItemStack splittedItemStack = this.items[slotIndex].func_77979_a(splitStackSize);
            // If the split left nothing behind, the slot is set to null so no stack with a count
            // of 0 stays in it.
            if (this.items[slotIndex].field_77994_a == 0)
                this.items[slotIndex] = null;
            this.func_70296_d();
            return splittedItemStack;
        }
        return null;
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityplayer) {
        // Access is denied once the world no longer holds this exact tile at its coordinates, for
        // example after the tile is replaced.
        if (this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this)
            return false;
        // The value from func_70092_e, measured to the block centre, is compared against 50000.0.
        return entityplayer.func_70092_e(this.field_145851_c + 0.5, this.field_145848_d + 0.5, this.field_145849_e + 0.5) <= 50000.0;
    }

    /**
     * Every slot is reachable from every face; func_102007_a and func_102008_b decide by flagIO.
     */
    @Override
    public int[] func_94128_d(int side) {
        // A new array is built on each call, so a caller changing it does not affect this
        // inventory.
        int[] slots = new int[items.length];
        for (int i = 0; i < slots.length; i++)
            slots[i] = i;
        return slots;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slotIndex, ItemStack itemStack) {
        return true;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack item, int side) {
        // Only faces marked 0 accept insertion, so a face set to 1 for output never takes items
        // in.
        return flagIO[side] == 0;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack item, int side) {
        // Extraction uses the same value 1 that itemTransfer requires before it pushes outward.
        return flagIO[side] == 1;
    }

    @Override
    public void writeDetailToNBTForItemStack(NBTTagCompound tag, RectangularSolid solid) {
        super.writeDetailToNBTForItemStack(tag, solid);
        // updateEntry runs before the items are written, after the superclass has written its own
        // fields into the same tag.
        updateEntry();
        NBTTagList itemsTagList = new NBTTagList();
        for (int slotIndex = 0; slotIndex < items.length; slotIndex++)
            if (this.items[slotIndex] != null) {
                NBTTagCompound itemTagCompound = new NBTTagCompound();
                itemTagCompound.func_74774_a("Slot", (byte) slotIndex);
                this.items[slotIndex].func_77955_b(itemTagCompound);
                itemsTagList.func_74742_a(itemTagCompound);
            }
        tag.func_74782_a("Items", itemsTagList);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbtTagCompound) {
        super.func_145839_a(nbtTagCompound);
        // The format matches what func_145841_b writes. As in processCommand, the array is rebuilt
        // and out-of-range slots are ignored.
        NBTTagList itemsTagList = nbtTagCompound.func_150295_c("Items", 10);
        this.items = new ItemStack[func_70302_i_()];
        for (int tagCounter = 0; tagCounter < itemsTagList.func_74745_c(); tagCounter++) {
            NBTTagCompound itemTagCompound = itemsTagList.func_150305_b(tagCounter);
            byte slotIndex = itemTagCompound.func_74771_c("Slot");
            if ((slotIndex >= 0) && (slotIndex < this.items.length))
                this.items[slotIndex] = ItemStack.func_77949_a(itemTagCompound);
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbtTagCompound) {
        super.func_145841_b(nbtTagCompound);
        // Only occupied slots are stored, keyed by their "Slot" byte, so func_145839_a can put
        // each stack back at its index.
        NBTTagList itemsTagList = new NBTTagList();
        for (int slotIndex = 0; slotIndex < items.length; slotIndex++)
            if (this.items[slotIndex] != null) {
                NBTTagCompound itemTagCompound = new NBTTagCompound();
                itemTagCompound.func_74774_a("Slot", (byte) slotIndex);
                this.items[slotIndex].func_77955_b(itemTagCompound);
                itemsTagList.func_74742_a(itemTagCompound);
            }
        nbtTagCompound.func_74782_a("Items", itemsTagList);
    }

}
