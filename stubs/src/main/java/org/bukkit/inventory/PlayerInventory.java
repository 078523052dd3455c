// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots; the player holds slot 0 in the main hand. */
public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];
    private ItemStack offHand;

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void clear() {
        java.util.Arrays.fill(contents, null);
        offHand = null;
    }

    public ItemStack getItemInMainHand() {
        return contents[0] == null ? new ItemStack(Material.AIR, 0) : contents[0];
    }

    /** An item of amount 0 or less empties the slot. */
    public void setItem(EquipmentSlot slot, ItemStack item) {
        ItemStack kept = item == null || item.getAmount() <= 0 || item.getType() == Material.AIR ? null : item;
        if (slot == EquipmentSlot.HAND) {
            contents[0] = kept;
        } else {
            offHand = kept;
        }
    }

    /** Stacks onto the same plain item, or else takes the first empty slot. */
    public void addItem(ItemStack item) {
        for (ItemStack slot : contents) {
            if (slot != null && slot.getType() == item.getType() && !slot.hasItemMeta() && !item.hasItemMeta()) {
                slot.setAmount(slot.getAmount() + item.getAmount());
                return;
            }
        }
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                contents[i] = item;
                return;
            }
        }
    }
}
