/*
 * Reads a string value under a given key from a player's or an item's persistent data container.
 * It returns null when the key is absent, and also when the read throws, in which case the error
 * is logged at SEVERE.
 */
package com.dratavik.plugins.headsteal.PDC_Manager;

import com.dratavik.plugins.headsteal.Config_Manager.ConfigValues;
import com.dratavik.plugins.headsteal.HeadSteal;

import java.util.logging.Level;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class PDC_Get {

    public static String PDC_getKey(Player p, NamespacedKey key){
            String stf = null;

            try{
                 stf = p.getPersistentDataContainer().get(key, PersistentDataType.STRING);
            }
            catch (Exception e){
                HeadSteal.logger.log(Level.SEVERE, ConfigValues.InternalError);
            }
            return stf;
    }

    /**
     * An item with no meta makes getItemMeta return null; the resulting exception is caught, so
     * callers get null.
     */
    public static String PDC_getKey(ItemStack i, NamespacedKey key){
        String stf = null;
        try{
            // A value stored under the key with a type other than STRING makes get throw, which is
            // also turned into null.
            stf = i.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING);
        }
        catch (Exception e){
            HeadSteal.logger.log(Level.SEVERE, ConfigValues.InternalError);
        }
        return stf;
    }

}
