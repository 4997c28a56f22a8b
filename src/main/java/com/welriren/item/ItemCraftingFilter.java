package com.welriren.item;

import com.welriren.inventory.AbstractFilter;
import com.welriren.inventory.CraftingFilterInventory;
import com.welriren.inventory.IFilterUser;

/**
 * Attaches a CraftingFilterInventory to the clicked side of an IFilterUser, as ItemFilter does.
 */
public class ItemCraftingFilter extends ItemFilter
{
    public ItemCraftingFilter()
    {
        func_111206_d("MultiBlockMod:crafting_filter");
        func_77655_b("craftingFilter");
    }

    @Override
    protected AbstractFilter createFilter(IFilterUser tile, int side)
    {
        return new CraftingFilterInventory(tile, side);
    }
}
