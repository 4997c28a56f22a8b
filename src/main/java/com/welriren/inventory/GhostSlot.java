/*
 * Holds template stacks: the stored stack is read from and written to the backing inventory at the
 * index given on construction, and each write notifies that inventory through its change hook. A
 * stack can be placed only while the slot is empty, and the stack-size limit comes from the
 * backing inventory. When a player tries to take the item, the slot is cleared instead of the
 * stack going to the player.
 */
package com.welriren.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * "Ghost" slot whose contents act as a template and cannot be taken out.
 */
public class GhostSlot extends Slot
{
    private final int slotIndex;

    public GhostSlot(IInventory inventory, int slotIndex, int x, int y)
    {
        super(inventory, slotIndex, x, y);
        // Kept here because the getters and setters below index the backing inventory directly
        // with it.
        this.slotIndex = slotIndex;
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack itemStack)
    {
        this.func_75215_d(null);
        this.func_75218_e();
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack)
    {
        return this.func_75211_c() == null;
    }

    @Override
    public ItemStack func_75211_c()
    {
        return this.field_75224_c.func_70301_a(slotIndex);
    }

    @Override
    public boolean func_75216_d()
    {
        return this.func_75211_c() != null;
    }

    @Override
    public void func_75215_d(ItemStack itemStack)
    {
        this.field_75224_c.func_70299_a(slotIndex, itemStack);
        this.func_75218_e();
    }

    @Override
    public void func_75218_e()
    {
        this.field_75224_c.func_70296_d();
    }

    @Override
    public int func_75219_a()
    {
        return this.field_75224_c.func_70297_j_();
    }

    @Override
    public ItemStack func_75209_a(int amount)
    {
        return this.field_75224_c.func_70298_a(slotIndex, amount);
    }

    public boolean func_75217_a(IInventory inventory, int slotIndex)
    {
        return inventory == field_75224_c && slotIndex == this.slotIndex;
    }

    /**
     * Clears the slot instead of letting the player take its item.
     */
    @Override
    public boolean func_82869_a(EntityPlayer player)
    {
        // Returning false blocks the take, so the click only empties the template slot.
        this.func_75215_d(null);
        return false;
    }
}
