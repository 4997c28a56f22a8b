package com.welriren.inventory;

import com.welriren.client.gui.ConstructFilterGui;
import com.welriren.main.TestCore;
import com.welriren.register.CrusherRecipeRegister;
import com.welriren.register.EnergyProdeceRecipeRegister;
import com.welriren.register.VirtualGrowerRecipeRegister;
import com.welriren.server.gui.ConstructFilterContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Nine-slot filter in which each slot holds a one-item template stack. Every slot change is passed
 * to the owning tile through updateFilter.
 */
public class FilterInventory extends AbstractFilter implements IInventory
{
    /**
     * This filter's inventory. Base filters can store a max of 9 items.
     */
    private ItemStack[] items;

    private IFilterUser tile;

    /**
     * The side this filter is attached to.
     */
    private int side;

    /**
     * When true, this filter denies transfer of items. When false, this filter allows transfer of items.
     */
    public boolean filterBan;

    /**
     * When true, this filter excludes items that do not have identical NBT tags to the items in this inventory.
     */
    public boolean useNBT;

    /**
     * When true, this filter excludes items that do not have identical damage values to the items in this inventory.
     */
    public boolean useDamage;

    /**
     * When true, this filter also matches items that share an Ore Dictionary ID with the items in this inventory.
     */
    public boolean useOreDictionary;

    /**
     * The priority of this filter. The default is 1.
     */
    public int priority = 1;

    public FilterInventory(IFilterUser tile, int side)
    {
        super();
        // Always 9 slots. func_70302_i_, func_70301_a, func_94041_b and the loop in
        // canTransferItem all assume this size.
        items = new ItemStack[9];
        this.tile = tile;
        this.side = side;
    }

    /**
     * Opens the filter's user interface.
     */
    @Override
    public boolean onRightClicked(World world, int x, int y, int z, int side, EntityPlayer entityPlayer)
    {
        // The GUI id is 1 + the clicked side, so side 0 opens id 1 and side 5 opens id 6. The
        // clicked side is used, not the stored one.
        entityPlayer.openGui(TestCore.instance, 1 + side, world, x, y, z);
        return true;
    }

    @Override
    public Object getGuiElement(EntityPlayer entityPlayer, int side, boolean server)
    {
        // The server side gets a container built on this inventory. The client side gets a screen
        // built from the tile and side instead.
        if (server)
        {
            return new ConstructFilterContainer(entityPlayer.field_71071_by, this);
        }
        else
        {
            return new ConstructFilterGui(entityPlayer.field_71071_by, tile, side);
        }
    }

    /**
     * Determines whether the filter will allow items to be transferred.
     * If any item in the filter inventory matches the input item stack, !filterBan is returned;
     * otherwise filterBan is returned.
     * @param itemStack The item under consideration
     * @return true if the item is allowed to be transferred.
     */
    @Override
    public boolean canTransferItem(ItemStack itemStack)
    {
        // A null stack is refused even when filterBan is set.
        if (itemStack == null)
        {
            return false;
        }

        // Slots are checked in order, and the first matching slot decides the result. An empty
        // filter falls through to filterBan, so with ban off it allows nothing.
        for (int i = 0; i < 9; i++)  // loop over the items in the filter
        {
            if (items[i] != null)           // if the item slot is not empty
            {
                Item item = items[i].func_77973_b();

                // Templates listed in TestCore.filtering match by recipe lookup rather than by
                // item. Any input their register has a recipe for counts as a match, and the item,
                // NBT and damage checks are skipped for these slots.
                if (item == TestCore.filtering[0]) {
                    if (CrusherRecipeRegister.instance.findRecipe(itemStack) != null)
                    {
                        return !filterBan;
                    }
                } else if (item == TestCore.filtering[1]) {
                    if (VirtualGrowerRecipeRegister.instance.findRecipe(itemStack) != null)
                    {
                        return !filterBan;
                    }
                } else if (item == TestCore.filtering[2]) {
                    if (EnergyProdeceRecipeRegister.instance.findRecipe(itemStack) != null)
                    {
                        return !filterBan;
                    }
                } else if (item == TestCore.filtering[3]) {
                    if (FurnaceRecipes.func_77602_a().func_151395_a(itemStack) != null)
                    {
                        return !filterBan;
                    }
                } else {
                    // An ore dictionary match returns at once, so useNBT and useDamage do not
                    // narrow it.
                    if (useOreDictionary && isMatches(itemStack, items[i]))  // if Ore Dictionary is in use
                    {
                        return !filterBan;
                    }

                    // NBT and damage checks only narrow a match that already has the same item.
                    // They never widen one.
                    boolean matches = itemStack.func_77973_b() == items[i].func_77973_b();

                    if (useNBT && matches)
                    {
                        matches = ItemStack.func_77970_a(itemStack, items[i]);
                    }

                    if (useDamage && matches)
                    {
                        matches = itemStack.func_77960_j() == items[i].func_77960_j();
                    }

                    if (matches)
                    {
                        return !filterBan;
                    }
                }
            }
        }

        return filterBan;  // return filterBan if no matches were found in the filter
    }

    /**
     * Determines whether two items share an Ore Dictionary ID.
     */
    private boolean isMatches(ItemStack item1, ItemStack item2)
    {
        if (item1 == null || item2 == null) {
            return false;
        }

        // Returns true if any ID is shared. A null ID array, or no common ID, counts as no match.
        int[] id1 = OreDictionary.getOreIDs(item1);
        int[] id2 = OreDictionary.getOreIDs(item2);

        if (id1 == null || id2 == null) {
            return false;
        }

        for (int i : id1) {
            for (int j : id2) {
                if (i == j) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public ItemStack getFilterItem()
    {
        return new ItemStack(TestCore.filter, 1);
    }

    @Override
    public int getPriority()
    {
        return priority;
    }

    @Override
    public int func_70302_i_()
    {
        return 9;
    }

    @Override
    public ItemStack func_70301_a(int slotIndex)
    {
        // An out-of-range index returns null instead of throwing.
        if (slotIndex < 0 || slotIndex >= 9)
        {
            return null;
        }
        else
        {
            return items[slotIndex];
        }
    }

    @Override
    public ItemStack func_70298_a(int slotIndex, int amount)
    {
        items[slotIndex] = null;
        this.func_70296_d();
        return null;
    }

    @Override
    public ItemStack func_70304_b(int slotIndex)
    {
        return null;
    }

    @Override
    public void func_70299_a(int slotIndex, ItemStack itemStack)
    {
        // The given stack object itself is stored, and its count is clamped to func_70297_j_,
        // which is 1. A 64-item stack placed here ends up with a count of 1, and the caller's
        // stack is changed as well.
        items[slotIndex] = itemStack;

        if (itemStack != null && itemStack.field_77994_a > this.func_70297_j_())
        {
            itemStack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    @Override
    public String func_145825_b()
    {
        return "Filter " + ForgeDirection.getOrientation(side);
    }

    @Override
    public boolean func_145818_k_()
    {
        return false;
    }

    @Override
    public int func_70297_j_()
    {
        return 1;
    }

    @Override
    public void func_70296_d()
    {
        // Every slot write and removal ends here, so the tile is told of each change.
        tile.updateFilter();
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer)
    {
        return true;
    }

    @Override
    public void func_70295_k_()
    {
    }

    @Override
    public void func_70305_f()
    {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack)
    {
        // Any stack is accepted in slots 0-8. The count limit is applied in func_70299_a.
        return slot >= 0 && slot <= 8;
    }

    /**
     * For filters, the subclass of AbstractFilter is assigned complete responsibility for reading from NBT.
     */
    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        // Don't try to read from NBT if the saved NBT is from a different Filter.
        if (tag.func_74762_e("filterId") != 1)
        {
            // Tags written by another filter type leave this filter's slots and flags unchanged.
            return;
        }

        // Read items.
        NBTTagList itemsTagList = tag.func_150295_c("items", 10);
        byte slotIndex;
        // The array is rebuilt, so any slot absent from the saved list reads back as empty.
        items = new ItemStack[this.func_70302_i_()];

        for (int tagCounter = 0; tagCounter < itemsTagList.func_74745_c(); tagCounter++)
        {
            NBTTagCompound itemTagCompound = itemsTagList.func_150305_b(tagCounter);
            slotIndex = itemTagCompound.func_74771_c("slot");

            // Slot bytes outside the array are skipped rather than throwing.
            if (slotIndex >= 0 && slotIndex < items.length)
            {
                items[slotIndex] = ItemStack.func_77949_a(itemTagCompound);
            }
        }

        // Read other attributes.
        NBTTagCompound flags = tag.func_74775_l("flags");
        filterBan = flags.func_74767_n("ban");
        useNBT = flags.func_74767_n("nbt");
        useDamage = flags.func_74767_n("damage");
        useOreDictionary = flags.func_74767_n("ore");
        priority = flags.func_74762_e("priority");
    }

    /**
     * For filters, the subclass of AbstractFilter is assigned complete responsibility for writing to NBT.
     */
    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        tag.func_74768_a("filterId", 1);  // ID of this filter type, checked when reading back

        // Write items.
        NBTTagList itemsTagList = new NBTTagList();

        // Only occupied slots are written, each tagged with its slot byte. readFromNBT uses that
        // byte to put the stack back in place.
        for (int slotIndex = 0; slotIndex < items.length; slotIndex++)
        {
            if (items[slotIndex] != null)
            {
                NBTTagCompound itemTagCompound = new NBTTagCompound();
                itemTagCompound.func_74774_a("slot", (byte) slotIndex);
                items[slotIndex].func_77955_b(itemTagCompound);
                itemsTagList.func_74742_a(itemTagCompound);
            }
        }

        tag.func_74782_a("items", itemsTagList);

        // Write other attributes.
        NBTTagCompound flags = new NBTTagCompound();
        flags.func_74757_a("ban", filterBan);
        flags.func_74757_a("nbt", useNBT);
        flags.func_74757_a("damage", useDamage);
        flags.func_74757_a("ore", useOreDictionary);
        flags.func_74768_a("priority", priority);
        tag.func_74782_a("flags", flags);
    }
}
