/*
 * Backs a screen where a player lays out a 3x3 crafting pattern for a CraftingFilterInventory and
 * sees the item it makes. The constructor adds container slots in a fixed order that the index
 * checks below rely on: the result slot (0), nine grid slots (1 to 9) filled from
 * filter.craftGrid, the 27 main player slots (10 to 36) and the nine hotbar slots (37 to 45).
 * Every grid change recomputes the result through the crafting manager and hands both pattern and
 * result to the filter. Closing the screen on the server also copies the grid back into
 * filter.craftGrid, which the next constructor reads. The click handler covers each click mode
 * itself, so grid slots hold one-item copies and the result slot stays out of reach.
 */
package com.welriren.server.gui;

import com.welriren.inventory.CraftingFilterInventory;
import com.welriren.inventory.GhostSlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;

public class CraftingFilterContainer extends Container {

    /**
     * Holds the working pattern; passing this container lets the grid report its changes back
     * through func_75130_a.
     */
    public InventoryCrafting craftMatrix = new InventoryCrafting(this, 3, 3);
    public Slot recipeSlot;
    /**
     * Needed both for the recipe lookup and for the side check when the screen closes.
     */
    private World worldObj;

    private CraftingFilterInventory filter;

    public CraftingFilterContainer(InventoryPlayer inventoryPlayer, CraftingFilterInventory filter, World world) {
        worldObj = world;
        this.filter = filter;

        // Uses index 9 of the filter inventory; canPlaceStack refuses its container slot 0 and no
        // player takes from it: it only shows what the pattern makes.
        recipeSlot = new Slot(filter, 9, 124, 35) {
            @Override
            public boolean func_82869_a(EntityPlayer player) {
                return false;
            }
        };
        func_75146_a(recipeSlot);

        for (int x = 0; x < 3; x++)
            for (int y = 0; y < 3; y++) {
                // x walks rows and y columns, so x=1, y=2 gives grid index 5, drawn at (66, 35).
                GhostSlot slot = new GhostSlot(craftMatrix, y + x * 3, 30 + y * 18, 17 + x * 18);
                func_75146_a(slot);
                // Restores the saved pattern from filter.craftGrid into the new grid.
                slot.func_75215_d(filter.craftGrid[y + x * 3]);
            }

        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 9; column++) {
                // Player inventory indices 9 to 35 become container slots 10 to 36, in rows of
                // nine.
                func_75146_a(new Slot(inventoryPlayer, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }

        for (int i = 0; i < 9; i++) {
            // Hotbar indices 0 to 8 become container slots 37 to 45, the only range the
            // shift-click transfer moves from.
            func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
        }

        // Computes the result once, so the result slot matches the restored pattern when the
        // screen opens.
        func_75130_a(craftMatrix);
    }

    /**
     * Runs on each grid change: looks up the recipe for the current nine slots, stores pattern and
     * result in the filter, shows the result in slot 0 and then notifies the filter through
     * func_70296_d. Whatever the lookup returns, null included, is passed on unchanged.
     */
    @Override
    public void func_75130_a(IInventory inventory) {
        ItemStack result = CraftingManager.func_77594_a().func_82787_a(this.craftMatrix, worldObj);
        filter.setRecipe(craftMatrix, result);
        recipeSlot.func_75215_d(result);
        filter.func_70296_d();
    }

    /**
     * On close, and only where worldObj.field_72995_K is false, repeats the result update and
     * copies the nine grid stacks into filter.craftGrid, so the next container built for this
     * filter starts from the same pattern.
     */
    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        if (!worldObj.field_72995_K) {
            ItemStack result = CraftingManager.func_77594_a().func_82787_a(this.craftMatrix, worldObj);
            filter.setRecipe(craftMatrix, result);
            for (int i = 0; i < 9; i++) {
                filter.craftGrid[i] = craftMatrix.func_70301_a(i);
            }
            recipeSlot.func_75215_d(result);
            filter.func_70296_d();
        }

    }

    /**
     * Any player passes this check.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    /**
     * Keyed on command: 0 plain click, 1 shift-click, 2 swap with hotbar index mouseButton, 3
     * full-size copy to the cursor, 4 drop from a slot, 6 gather matching stacks onto the cursor;
     * any other mode does nothing. Plain and shift clicks return a copy of what the slot held
     * before; the other modes return null.
     */
    @Override
    public ItemStack func_75144_a(int slotIndex, int mouseButton, int command, EntityPlayer entityPlayer) {
        ItemStack returnStack = null;
        InventoryPlayer playerInv = entityPlayer.field_71071_by;

        if ((command == 0 || command == 1) && (mouseButton == 0 || mouseButton == 1)) {
            if (slotIndex == -999) // Outside of slots
            {
                if (playerInv.func_70445_o() != null && slotIndex == -999) {
                    // Left button drops the whole held stack; right button splits one item off,
                    // drops it and clears the cursor once it reaches zero.
                    if (mouseButton == 0) {
                        entityPlayer.func_71019_a(playerInv.func_70445_o(), true);
                        playerInv.func_70437_b(null);
                    }

                    if (mouseButton == 1) {
                        entityPlayer.func_71019_a(playerInv.func_70445_o().func_77979_a(1), true);

                        if (playerInv.func_70445_o().field_77994_a == 0) {
                            playerInv.func_70437_b(null);
                        }
                    }
                }
            } else if (command == 1) // Shift key press
            {
                if (slotIndex < 0 || slotIndex >= this.field_75151_b.size()) {
                    return null;
                }
                Slot slot = (Slot) this.field_75151_b.get(slotIndex);

                // The result slot fails the take check, so shift-clicking it does nothing. After a
                // transfer, if the slot still holds the same item, the click is passed on to
                // func_75133_b for the same slot.
                if (slot != null && slot.func_82869_a(entityPlayer)) {
                    ItemStack slotStack = this.func_82846_b(entityPlayer, slotIndex);

                    if (slotStack != null) {
                        Item item = slotStack.func_77973_b();
                        returnStack = slotStack.func_77946_l();

                        if (slot.func_75211_c() != null
                                && slot.func_75211_c().func_77973_b() == item) {
                            this.func_75133_b(slotIndex, mouseButton, true, entityPlayer);
                        }
                    }
                }
            } else {
                if (slotIndex < 0 || slotIndex >= this.field_75151_b.size()) {
                    return null;
                }
                Slot slot = (Slot) this.field_75151_b.get(slotIndex);

                if (slot != null) {
                    ItemStack slotStack = slot.func_75211_c();
                    ItemStack playerStack = playerInv.func_70445_o();

                    if (slotStack != null) {
                        returnStack = slotStack.func_77946_l();
                    }

                    // Placing onto an empty slot needs a held stack the slot accepts, on any slot
                    // but container slot 0.
                    if (slotStack == null) {
                        if (playerStack != null && slot.func_75214_a(playerStack) && canPlaceStack(slotIndex)) {
                            // Grid slots get a one-item copy while the held stack stays whole, so
                            // laying out a pattern never uses up items.
                            if (slot instanceof GhostSlot) {
                                ItemStack tmpStack = playerStack.func_77946_l();
                                tmpStack.field_77994_a = 1;
                                slot.func_75215_d(tmpStack);
                            } else {
                                // Left button places the whole held stack, right button one item,
                                // capped by the slot limit from func_75219_a; holding 10 with a
                                // limit of 64, left places 10 and right places 1.
                                int amount = mouseButton == 0 ? playerStack.field_77994_a : 1;

                                if (amount > slot.func_75219_a()) {
                                    amount = slot.func_75219_a();
                                }

                                if (playerStack.field_77994_a >= amount) {
                                    ItemStack tmpStack = playerStack.func_77946_l();
                                    tmpStack.field_77994_a = 1;
                                    slot.func_75215_d(tmpStack);

                                    slot.func_75215_d(playerStack.func_77979_a(amount));
                                }

                                if (playerStack.field_77994_a == 0) {
                                    playerInv.func_70437_b(null);
                                }
                            }
                        }
                    } else if (slot.func_82869_a(entityPlayer)) {
                        if (playerStack == null) {
                            // Left takes the whole stack, right takes half rounded up: a slot with
                            // 5 items gives 3 to the cursor and keeps 2.
                            int amount = mouseButton == 0 ? slotStack.field_77994_a
                                    : (slotStack.field_77994_a + 1) / 2;
                            ItemStack takenStack = slot.func_75209_a(amount);
                            playerInv.func_70437_b(takenStack);

                            if (slotStack.field_77994_a == 0) {
                                slot.func_75215_d(null);
                            }

                            slot.func_82870_a(entityPlayer, playerInv.func_70445_o());
                        } else if (slot.func_75214_a(playerStack)) {
                            // Merging needs the same item, the same damage value and tags that
                            // func_77970_a reports as equal.
                            if (slotStack.func_77973_b() == playerStack.func_77973_b()
                                    && slotStack.func_77960_j() == playerStack.func_77960_j()
                                    && ItemStack.func_77970_a(slotStack, playerStack)) {
                                int amount = mouseButton == 0 ? playerStack.field_77994_a : 1;

                                // The amount is capped by the room left under both the slot limit
                                // and the item's max stack size; with 60 in a slot limited to 64,
                                // a left click holding 10 moves 4.
                                if (amount > slot.func_75219_a() - slotStack.field_77994_a) {
                                    amount = slot.func_75219_a() - slotStack.field_77994_a;
                                }

                                if (amount > playerStack.func_77976_d() - slotStack.field_77994_a) {
                                    amount = playerStack.func_77976_d() - slotStack.field_77994_a;
                                }

                                playerStack.func_77979_a(amount);

                                if (playerStack.field_77994_a == 0) {
                                    playerInv.func_70437_b(null);
                                }

                                slotStack.field_77994_a += amount;
                            } else if (playerStack.field_77994_a <= slot.func_75219_a()) {
                                slot.func_75215_d(playerStack);
                                playerInv.func_70437_b(slotStack);
                            }
                        } else if (slotStack.func_77973_b() == playerStack.func_77973_b()
                                && playerStack.func_77976_d() > 1
                                && (!slotStack.func_77981_g() || slotStack.func_77960_j() == playerStack.func_77960_j())
                                && ItemStack.func_77970_a(slotStack, playerStack)) {
                            int amount = slotStack.field_77994_a;

                            if (amount > 0
                                    && amount + playerStack.field_77994_a <= playerStack.func_77976_d()) {
                                playerStack.field_77994_a += amount;
                                slotStack = slot.func_75209_a(amount);

                                if (slotStack.field_77994_a == 0) {
                                    slot.func_75215_d(null);
                                }

                                slot.func_82870_a(entityPlayer, playerInv.func_70445_o());
                            }
                        }
                    }

                    // Runs after every plain click on a slot, whether or not anything moved.
                    slot.func_75218_e();
                }
            }
        } else if (command == 2 && mouseButton >= 0 && mouseButton < 9
                && slotIndex >= 0 && slotIndex < this.field_75151_b.size()) {
            // mouseButton is a hotbar index from 0 to 8 here, bounds-checked together with
            // slotIndex.
            Slot slot = (Slot) this.field_75151_b.get(slotIndex);

            if (slot.func_82869_a(entityPlayer)) {
                ItemStack hotbarStack = playerInv.func_70301_a(mouseButton);
                // A direct swap works when the hotbar index is empty or the slot is a player slot
                // that accepts the hotbar stack; otherwise a free player slot from func_70447_i is
                // needed to hold the hotbar stack.
                boolean canSwap = hotbarStack == null || slot.field_75224_c == playerInv && slot.func_75214_a(hotbarStack);
                int freeSlot = -1;

                if (!canSwap) {
                    freeSlot = playerInv.func_70447_i();
                    canSwap |= freeSlot > -1;
                }

                if (slot.func_75216_d() && canSwap) {
                    ItemStack slotStack = slot.func_75211_c();
                    playerInv.func_70299_a(mouseButton, slotStack.func_77946_l());

                    // Direct swap empties the slot and puts the hotbar stack there; in the
                    // free-slot case the hotbar stack goes back into the inventory through
                    // func_70441_a and the slot is left empty.
                    if (slot.field_75224_c == playerInv && slot.func_75214_a(hotbarStack)
                            || hotbarStack == null) {
                        slot.func_75209_a(slotStack.field_77994_a);
                        slot.func_75215_d(hotbarStack);
                        slot.func_82870_a(entityPlayer, slotStack);
                    } else if (freeSlot > -1) {
                        playerInv.func_70441_a(hotbarStack);
                        slot.func_75209_a(slotStack.field_77994_a);
                        slot.func_75215_d(null);
                        slot.func_82870_a(entityPlayer, slotStack);
                    }
                } else if (!slot.func_75216_d() && hotbarStack != null
                        && slot.func_75214_a(hotbarStack)) {
                    // An empty slot that accepts the hotbar stack takes it whole, and that hotbar
                    // index is cleared.
                    playerInv.func_70299_a(mouseButton, null);
                    slot.func_75215_d(hotbarStack);
                }
            }
        } else if (command == 3 && entityPlayer.field_71075_bZ.field_75098_d
                && playerInv.func_70445_o() == null && slotIndex >= 0
                && slotIndex < this.field_75151_b.size()) {
            // Needs the player flag field_75098_d and an empty cursor; the cursor gets a copy of
            // the slot's item at its max stack size, while the slot keeps its contents.
            Slot slot = (Slot) this.field_75151_b.get(slotIndex);

            if (slot != null && slot.func_75216_d()) {
                ItemStack copyStack = slot.func_75211_c().func_77946_l();
                copyStack.field_77994_a = copyStack.func_77976_d();
                playerInv.func_70437_b(copyStack);
            }
        } else if (command == 4 && playerInv.func_70445_o() == null && slotIndex >= 0
                && slotIndex < this.field_75151_b.size()) {
            Slot slot = (Slot) this.field_75151_b.get(slotIndex);

            if (slot != null && slot.func_75216_d() && slot.func_82869_a(entityPlayer)) {
                // Button 0 removes one item, any other button the whole stack; the removed stack
                // is then thrown from the player.
                ItemStack droppedStack = slot.func_75209_a(mouseButton == 0 ? 1
                        : slot.func_75211_c().field_77994_a);
                slot.func_82870_a(entityPlayer, droppedStack);
                entityPlayer.func_71019_a(droppedStack, true);
            }
        } else if (command == 6 && slotIndex >= 0 && slotIndex < this.field_75151_b.size()) {
            Slot slot = (Slot) this.field_75151_b.get(slotIndex);
            ItemStack heldStack = playerInv.func_70445_o();

            // Gathering starts only with a held stack and a clicked slot that is empty or cannot
            // be taken from.
            if (heldStack != null
                    && (slot == null || !slot.func_75216_d() || !slot.func_82869_a(entityPlayer))) {
                // Button 0 scans from the first slot upward, any other button from the last slot
                // down.
                int start = mouseButton == 0 ? 0 : this.field_75151_b.size() - 1;
                int step = mouseButton == 0 ? 1 : -1;

                // Pass 0 skips full stacks, so partial ones are drained first; pass 1 may also
                // take from full ones. Each scan stops once the held stack reaches its max size.
                for (int pass = 0; pass < 2; pass++) {
                    for (int index = start; index >= 0 && index < this.field_75151_b.size()
                            && heldStack.field_77994_a < heldStack.func_77976_d(); index += step) {
                        Slot otherSlot = (Slot) this.field_75151_b.get(index);

                        if (otherSlot.func_75216_d() && func_94527_a(otherSlot, heldStack, true)
                                && otherSlot.func_82869_a(entityPlayer)
                                && this.func_94530_a(heldStack, otherSlot)
                                && (pass != 0 || otherSlot.func_75211_c().field_77994_a != otherSlot
                                .func_75211_c().func_77976_d())) {
                            // Takes only the room left: holding 50 of a max 64 and finding 20
                            // takes 14.
                            int amount = Math.min(heldStack.func_77976_d() - heldStack.field_77994_a,
                                    otherSlot.func_75211_c().field_77994_a);
                            ItemStack takenStack = otherSlot.func_75209_a(amount);
                            heldStack.field_77994_a += amount;

                            if (takenStack.field_77994_a <= 0) {
                                otherSlot.func_75215_d(null);
                            }

                            otherSlot.func_82870_a(entityPlayer, takenStack);
                        }
                    }
                }
            }

            this.func_75142_b();
        }

        return returnStack;
    }

    /**
     * Compares the slot's container position: slot 0 is the recipe slot.
     */
    private boolean canPlaceStack(int slotIndex) {
        switch (slotIndex) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    /**
     * Only hotbar slots 37 to 45 move, merging into main slots 10 to 36 (the end bound 37 is
     * exclusive). For any other slot nothing moves, the count stays the same and null comes back;
     * when something moved, a copy of the original stack is returned.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack resultStack = null;
        if (slotIndex < 0 || slotIndex >= field_75151_b.size()) {
            return null;
        }
        Slot slot = (Slot) field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            resultStack = slotStack.func_77946_l();

            if (slotIndex >= 37 && slotIndex < 46) {
                // A failed merge returns null before the slot is updated.
                if (!this.func_75135_a(slotStack, 10, 37, false)) {
                    return null;
                }
            }

            if (slotStack.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved, and null tells the shift-click path to stop.
            if (slotStack.field_77994_a == resultStack.field_77994_a) {
                return null;
            }

            slot.func_82870_a(player, slotStack);
        }

        return resultStack;
    }

    /**
     * Returns false for every slot.
     */
    @Override
    public boolean func_94531_b(Slot slot) {
        return false;
    }

    @Override
    public boolean func_94530_a(ItemStack itemStack, Slot slot) {
        // Refuses the recipe slot, container slot 0.
        if(slot.field_75222_d==0)return false;
        // Beyond that, the slot's backing inventory must accept the stack at slot.field_75222_d
        // through func_94041_b, and the base check must pass too.
        return slot.field_75224_c.func_94041_b(slot.field_75222_d, itemStack) && super.func_94530_a(itemStack, slot);
    }
}
