/*
 * Stores a String under a namespaced key in a player's or an item's persistent data container,
 * replacing any earlier value. Success is reported as true. Any exception is logged as severe and
 * yields false instead of propagating.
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

public class Update {

    public static Boolean PDC_Update(Player p, NamespacedKey key, String data){
        try{
            p.getPersistentDataContainer().set(key,PersistentDataType.STRING,data);
            return true;
        }catch(Exception e){
            HeadSteal.logger.log(Level.SEVERE, ConfigValues.internal_report_to_developer());
        }
        return false;
    }

    public static Boolean PDC_Update(ItemStack i, NamespacedKey key, String data){
        try{
            ItemMeta imeta = i.getItemMeta();
            imeta.getPersistentDataContainer().set(key,PersistentDataType.STRING,data);
            // getItemMeta hands back a copy, so the new key only reaches the item once the edited
            // meta is written back here.
            i.setItemMeta(imeta);
            return true;
        }catch(Exception e){
            HeadSteal.logger.log(Level.SEVERE, ConfigValues.internal_report_to_developer());
        }
        return false;
    }
}
