package com.welriren.inventory;

import com.welriren.utils.Position;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Implemented by tiles that carry filters. FilterInventory calls updateFilter on every slot change
 * and passes the tile to its client screen, so both must work whenever a filter is attached.
 */
public interface IFilterUser extends ISidedInventory
{
    /**
     * Adds a new filter to the specified side of the tile.
     * @param side The side to install the filter on.
     * @param filter An AbstractFilter object implementing the filter's logic.
     * @return true if the filter was successfully added. false otherwise.
     */
    public boolean setFilter(int side, AbstractFilter filter);

    /**
     * Gets the filter on the specified side of the tile.
     * @param side The side to get the filter from.
     * @return An AbstractFilter object implementing the filter's logic.
     */
    public AbstractFilter getFilter(int side);

    /**
     * Removes an existing filter from the specified side of the tile.
     * @param side The side to remove the filter from.
     * @return An ItemStack representing the removed filter, or null on an unsuccessful removal.
     */
    public ItemStack removeFilter(int side);

    /**
     * Returns the position of this {@link IFilterUser}.
     */
    public Position getPosition();

    /**
     * Returns the {@link World} object of this {@link IFilterUser}.
     */
    public World getWorldObject();

    /**
     * This function is called when the filter's inventory changes.
     */
    public void updateFilter();
}
