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
}
