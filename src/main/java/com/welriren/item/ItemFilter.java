package com.welriren.item;

import com.welriren.inventory.AbstractFilter;
import com.welriren.inventory.FilterInventory;
import com.welriren.inventory.IFilterUser;
import com.welriren.main.TestCore;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Used to attach filters to the sides of blocks implementing the IFilterUser interface.
 *
 * The attached filter is a 9-slot FilterInventory.
 */
public class ItemFilter extends Item
{
    public ItemFilter()
    {
        func_111206_d("MultiBlockMod:filter");
        func_77655_b("filter");
        func_77637_a(TestCore.testCreativeTab);
        func_77625_d(1);
    }

    public boolean onItemUseFirst(ItemStack itemStack, EntityPlayer entityPlayer, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // A filter is consumed only when setFilter accepts it. The new FilterInventory is bound to
        // the side that was clicked.
        if (world.func_147438_o(x, y, z) instanceof IFilterUser)
        {
            IFilterUser tile = (IFilterUser) world.func_147438_o(x, y, z);

            if (tile.setFilter(side, createFilter(tile, side)))
            {
                itemStack.field_77994_a--;
            }
        }

        // The result is the negation of world.field_72995_K, whether or not a filter was attached.
        return !world.field_72995_K;
    }

    /**
     * The filter this item attaches to the clicked side.
     */
    protected AbstractFilter createFilter(IFilterUser tile, int side)
    {
        return new FilterInventory(tile, side);
    }
}
