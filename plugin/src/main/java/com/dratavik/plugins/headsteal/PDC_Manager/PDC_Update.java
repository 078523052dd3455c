/*
 * Writes a string value under a key into a player's or an item's persistent data container,
 * replacing any earlier value. The player overload reports success as a Boolean; the item overload
 * returns nothing and only logs a failure at SEVERE.
 */
package com.dratavik.plugins.headsteal.PDC_Manager;

import com.dratavik.plugins.headsteal.Config_Manager.ConfigValues;
import com.dratavik.plugins.headsteal.HeadSteal;

import java.util.logging.Level;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class PDC_Update {
    public static Boolean Update(Player p, NamespacedKey key, String data){
        try{
            p.getPersistentDataContainer().set(key, PersistentDataType.STRING,data);
            return true;
        }
        catch (Exception e){
            HeadSteal.logger.log(Level.SEVERE, ConfigValues.InternalError);
            return false;
        }
    }

    /**
     * Item meta is handed out as a copy, so the write only reaches the item once the changed meta
     * is set back on it; callers should store any other meta changes before calling.
     */
    public static void Update(ItemStack i, NamespacedKey key, String data) {
        try {
            ItemMeta imeta = i.getItemMeta();
            imeta.getPersistentDataContainer().set(key, PersistentDataType.STRING, data);
            i.setItemMeta(imeta);
        } catch (Exception e) {
            HeadSteal.logger.log(Level.SEVERE, ConfigValues.InternalError);
        }
    }
}
