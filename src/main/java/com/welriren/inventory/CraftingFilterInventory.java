/*
 * Keeps a crafting pattern in two forms: craftGrid, which slots 0-8 show and writeToNBT saves, and
 * recipe, the one-item copies that canTransferItem checks. Slot 9 holds result, and a null result
 * blocks every item. setRecipe fills recipe and result from a crafting matrix, while readFromNBT
 * rebuilds both from the saved grid. Setting a slot changes craftGrid or result and calls
 * tile.updateFilter, but every removal call returns null. A right click opens GUI id 1 + side,
 * which GuiHandler maps back to this filter and its getGuiElement.
 */
package com.welriren.inventory;

import com.welriren.client.gui.CraftingFilterGui;
import com.welriren.main.TestCore;
import com.welriren.server.gui.CraftingFilterContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Filter holding a 3x3 crafting pattern. It lets through the ingredients of the recipe last given
 * to setRecipe, and nothing while that recipe has no result. Slot 9 is the result; slots 0-8 read
 * the saved grid.
 */
public class CraftingFilterInventory extends AbstractFilter implements IInventory
{
    /**
     * The grid the screen starts from; CraftingFilterContainer writes it back when it closes.
     */
    public ItemStack[] craftGrid = new ItemStack[9];

    /**
     * One-item copies of the ingredients of the saved recipe.
     */
    private ItemStack[] recipe = new ItemStack[9];

    /**
     * Null means the pattern crafts nothing, and canTransferItem then refuses every item.
     */
    private ItemStack result;

    /**
     * Starts at 1 and is overwritten with the saved value by readFromNBT.
     */
    public int priority = 1;

    private IFilterUser tile;

    private int side;

    public CraftingFilterInventory(IFilterUser tile, int side)
    {
        this.tile = tile;
        this.side = side;
    }

    /**
     * Saves the pattern in the matrix and the result it crafts (null when it crafts nothing).
     */
    public void setRecipe(InventoryCrafting craftMatrix, ItemStack result)
    {
        for (int i = 0; i < 9; i++)
        {
            // Each ingredient goes through copyOne, so a matrix slot holding 5 of an item becomes
            // a count-1 entry in recipe.
            recipe[i] = copyOne(craftMatrix.func_70301_a(i));
        }

        // Stored as given, with no copy.
        this.result = result;
    }

    private static ItemStack copyOne(ItemStack itemStack)
    {
        if (itemStack == null)
        {
            return null;
        }

        ItemStack copy = itemStack.func_77946_l();
        // The count is forced to 1 because canTransferItem compares only the item and its damage.
        copy.field_77994_a = 1;
        return copy;
    }

    @Override
    public boolean onRightClicked(World world, int x, int y, int z, int side, EntityPlayer entityPlayer)
    {
        // The id is 1 + side, and GuiHandler subtracts 1 again; for example, side 3 opens id 4,
        // which reads getFilter(3). Returns true so the click counts as handled.
        entityPlayer.openGui(TestCore.instance, 1 + side, world, x, y, z);
        return true;
    }

    @Override
    public Object getGuiElement(EntityPlayer entityPlayer, int side, boolean server)
    {
        if (server)
        {
            // The server side gets the container and the client side gets the screen, both over
            // this filter and the player's world.
            return new CraftingFilterContainer(entityPlayer.field_71071_by, this, entityPlayer.field_70170_p);
        }
        else
        {
            return new CraftingFilterGui(entityPlayer.field_71071_by, this, entityPlayer.field_70170_p);
        }
    }

    /**
     * True for an item the recipe uses: same item and the same damage, or an ingredient with
     * wildcard damage.
     */
    @Override
    public boolean canTransferItem(ItemStack itemStack)
    {
        // Checking result first means a pattern without a result passes nothing, even when an
        // ingredient matches.
        if (itemStack == null || result == null)
        {
            return false;
        }

        for (ItemStack ingredient : recipe)
        {
            // Items are compared by identity and stack size and NBT are ignored. An ingredient
            // with damage 2 rejects the same item at damage 3, while a WILDCARD_VALUE ingredient
            // accepts any damage.
            if (ingredient != null && ingredient.func_77973_b() == itemStack.func_77973_b()
                    && (ingredient.func_77960_j() == OreDictionary.WILDCARD_VALUE
                    || ingredient.func_77960_j() == itemStack.func_77960_j()))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public ItemStack getFilterItem()
    {
        // Builds a new one-item stack on each call; AbstractFilter.removeFilter returns it when
        // the filter is taken off.
        return new ItemStack(TestCore.craftingFilter, 1);
    }

    @Override
    public int getPriority()
    {
        return priority;
    }

    @Override
    public int func_70302_i_()
    {
        // Ten slots: 0-8 are the grid and 9 is the result.
        return 10;
    }

    @Override
    public ItemStack func_70301_a(int slotIndex)
    {
        if (slotIndex == 9)
        {
            return result;
        }

        // An index outside 0-9 gives null instead of throwing.
        return slotIndex >= 0 && slotIndex < 9 ? craftGrid[slotIndex] : null;
    }

    /**
     * Nothing can be taken out of the filter.
     */
    @Override
    public ItemStack func_70298_a(int slotIndex, int amount)
    {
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
        if (slotIndex == 9)
        {
            result = itemStack;
        }
        else if (slotIndex >= 0 && slotIndex < 9)
        {
            // An index outside 0-9 is ignored, but the tile is still notified below.
            craftGrid[slotIndex] = itemStack;
        }

        // Every set, including an ignored one, ends in tile.updateFilter.
        this.func_70296_d();
    }

    @Override
    public String func_145825_b()
    {
        // The name carries the side's direction; for example, side 1 gives "Crafting Filter UP".
        return "Crafting Filter " + ForgeDirection.getOrientation(side);
    }

    @Override
    public boolean func_145818_k_()
    {
        return false;
    }

    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    @Override
    public void func_70296_d()
    {
        // Uses the same tile.updateFilter call that setFilter and removeFilter make after changing
        // a side.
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
        // Answers false for every slot and stack.
        return false;
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        // A tag of another filter kind leaves this filter unchanged.
        if (tag.func_74762_e("filterId") != 2)
        {
            return;
        }

        // The saved grid is also the recipe; the container writes the grid back whenever it closes.
        craftGrid = new ItemStack[9];
        // Fresh arrays mean that grid slots missing from the tag end up null rather than keeping
        // their old contents.
        recipe = new ItemStack[9];
        NBTTagList gridTagList = tag.func_150295_c("grid", 10);

        for (int i = 0; i < gridTagList.func_74745_c(); i++)
        {
            NBTTagCompound itemTag = gridTagList.func_150305_b(i);
            byte slotIndex = itemTag.func_74771_c("slot");

            // Slot bytes outside 0-8 are skipped.
            if (slotIndex >= 0 && slotIndex < 9)
            {
                craftGrid[slotIndex] = ItemStack.func_77949_a(itemTag);
                // The recipe is rebuilt from the saved grid, so after loading the filter passes
                // that grid's ingredients.
                recipe[slotIndex] = copyOne(craftGrid[slotIndex]);
            }
        }

        // Without a "result" key, result becomes null and the loaded filter passes nothing.
        result = tag.func_74764_b("result") ? ItemStack.func_77949_a(tag.func_74775_l("result")) : null;
        priority = tag.func_74762_e("priority");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        // filterId 2 is the value loadFilterFromNBT reads to build this class again.
        tag.func_74768_a("filterId", 2);
        NBTTagList gridTagList = new NBTTagList();

        for (int i = 0; i < 9; i++)
        {
            // Only filled slots are written, each with its index in "slot", so readFromNBT can put
            // it back in place.
            if (craftGrid[i] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a("slot", (byte) i);
                craftGrid[i].func_77955_b(itemTag);
                gridTagList.func_74742_a(itemTag);
            }
        }

        tag.func_74782_a("grid", gridTagList);

        if (result != null)
        {
            tag.func_74782_a("result", result.func_77955_b(new NBTTagCompound()));
        }

        tag.func_74768_a("priority", priority);
    }
}
