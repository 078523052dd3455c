package com.dratavik.plugins.headsteal.PDC_Manager;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class Check {
    /**
     * Checks if given key exists on the player
     * @param p player
     * @param key namespaced key
     * @return true if found otherwise false
     */
    public static Boolean checkIfPDC_exists(Player p, NamespacedKey key){
        // Only a value stored as STRING counts; the same key holding another type reports false.
        return p.getPersistentDataContainer().has(key, PersistentDataType.STRING);
    }

    public static Boolean checkIfPDC_exists(ItemStack i, NamespacedKey key){
        if (!i.hasItemMeta()){
            return false;
        }
        // Any failure reading the meta is reported as not found.
        try {
            return i.getItemMeta().getPersistentDataContainer().has(key, PersistentDataType.STRING);
        }catch (Exception e){
            return false;
        }
    }
}
