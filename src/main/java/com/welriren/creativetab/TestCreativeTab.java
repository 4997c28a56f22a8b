/*
 * A creative inventory tab named by the caller's label, using one fixed vanilla item as its tab
 * icon.
 */
package com.welriren.creativetab;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class TestCreativeTab extends CreativeTabs
{
    public TestCreativeTab(String label)
    {
        super(label);
    }

    public Item func_78016_d()
    {
        return Items.field_151012_L;
    }
}
