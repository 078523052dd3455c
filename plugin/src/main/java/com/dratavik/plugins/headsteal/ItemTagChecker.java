/*
 * Reports whether an item's persistent data holds a string value under the given key, answering
 * false when the item has no meta or the lookup throws.
 */
package com.dratavik.plugins.headsteal;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public final class ItemTagChecker {
    public static Boolean hasReviveTag(ItemStack item,NamespacedKey key)
    {
        if(!item.hasItemMeta())
        {
            return false;
        }
        try{
            return item.getItemMeta().getPersistentDataContainer().has(key, PersistentDataType.STRING);
        }catch (Exception e)
        {
            // treated as not tagged
        }
        return false;

    }

}
