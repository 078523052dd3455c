/*
 * Reads the String value stored under a namespaced key from a player's or an item's persistent
 * data container. Both overloads start from null and return it when the key holds no value. If the
 * lookup throws, it is logged as severe with the configured report message, so callers must treat
 * null as "nothing found".
 */
package com.dratavik.plugins.headsteal.PDC_Manager;

import com.dratavik.plugins.headsteal.Config_Manager.ConfigValues;
import com.dratavik.plugins.headsteal.HeadSteal;

import java.util.logging.Level;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class Get {
    public static String PDC_getKey(Player p, NamespacedKey key){
        String stf = null;
        try{
            stf = p.getPersistentDataContainer().get(key,PersistentDataType.STRING);
        }catch(Exception e){
            HeadSteal.logger.log(Level.SEVERE, ConfigValues.internal_report_to_developer());
        }
        return stf;
    }

    public static String PDC_getKey(ItemStack i, NamespacedKey key){
        String stf = null;
        try{
            // If getItemMeta yields null, the resulting exception is caught below and null is
            // returned.
            stf = i.getItemMeta().getPersistentDataContainer().get(key,PersistentDataType.STRING);
        }catch(Exception e){
            HeadSteal.logger.log(Level.SEVERE, ConfigValues.internal_report_to_developer());
        }
        return stf;
    }
}
