package com.welriren.item;

import com.welriren.inventory.CraftingFilterInventory;
import com.welriren.inventory.IFilterUser;
import com.welriren.main.TestCore;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Attaches a CraftingFilterInventory to the clicked side of an IFilterUser, as ItemFilter does.
 */
public class ItemCraftingFilter extends Item
{
    public ItemCraftingFilter()
    {
        func_111206_d("MultiBlockMod:" + "crafting_filter");
        func_77655_b("craftingFilter");
        func_77637_a(TestCore.testCreativeTab);
        func_77625_d(1);
    }

    public boolean onItemUseFirst(ItemStack itemStack, EntityPlayer entityPlayer, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        if (world.func_147438_o(x, y, z) instanceof IFilterUser)
        {
            IFilterUser tile = (IFilterUser) world.func_147438_o(x, y, z);

            if (tile.setFilter(side, new CraftingFilterInventory(tile, side)))
            {
                itemStack.field_77994_a--;
            }
        }

        return !world.field_72995_K;
    }
}
