package com.welriren.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A filter attached to one side of an IFilterUser. Each kind writes its own "filterId" (1
 * FilterInventory, 2 CraftingFilterInventory) so that loadFilterFromNBT can make it back.
 */
public abstract class AbstractFilter
{
    public abstract boolean onRightClicked(World world, int x, int y, int z, int side, EntityPlayer entityPlayer);

    public abstract Object getGuiElement(EntityPlayer entityPlayer, int side, boolean server);

    public abstract boolean canTransferItem(ItemStack itemStack);

    public abstract ItemStack getFilterItem();

    public abstract int getPriority();

    public abstract void readFromNBT(NBTTagCompound tag);

    public abstract void writeToNBT(NBTTagCompound tag);

    /**
     * Makes the filter saved in tag for the given side of tile; null for an unknown filterId.
     */
    public static AbstractFilter loadFilterFromNBT(IFilterUser tile, int side, NBTTagCompound tag)
    {
        AbstractFilter filter;

        switch (tag.func_74762_e("filterId"))
        {
            case 1:
                filter = new FilterInventory(tile, side);
                break;
            case 2:
                filter = new CraftingFilterInventory(tile, side);
                break;
            default:
                return null;
        }

        filter.readFromNBT(tag);
        return filter;
    }

    /**
     * Puts the filter on a free side of the filters a tile keeps; true when it was put on.
     */
    public static boolean setFilter(IFilterUser tile, AbstractFilter[] filters, int side, AbstractFilter filter)
    {
        if (filters[side] != null)
        {
            return false;
        }

        filters[side] = filter;
        tile.updateFilter();
        return true;
    }

    /**
     * Takes the filter off the side and returns its item, or null when the side had none.
     */
    public static ItemStack removeFilter(IFilterUser tile, AbstractFilter[] filters, int side)
    {
        if (filters[side] == null)
        {
            return null;
        }

        ItemStack item = filters[side].getFilterItem();
        filters[side] = null;
        tile.updateFilter();
        return item;
    }

    /**
     * Writes each side's filter under "filter" + side.
     */
    public static void writeFilters(AbstractFilter[] filters, NBTTagCompound tag)
    {
        for (int side = 0; side < 6; side++)
        {
            if (filters[side] != null)
            {
                NBTTagCompound filterTag = new NBTTagCompound();
                filters[side].writeToNBT(filterTag);
                tag.func_74782_a("filter" + side, filterTag);
            }
        }
    }

    public static AbstractFilter[] readFilters(IFilterUser tile, NBTTagCompound tag)
    {
        AbstractFilter[] filters = new AbstractFilter[6];

        for (int side = 0; side < 6; side++)
        {
            if (tag.func_74764_b("filter" + side))
            {
                filters[side] = loadFilterFromNBT(tile, side, tag.func_74775_l("filter" + side));
            }
        }

        return filters;
    }
}
