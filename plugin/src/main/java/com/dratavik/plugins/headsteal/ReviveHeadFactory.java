/*
 * Builds player-head items that the revive logic recognises. Each head carries two lore lines and
 * the string "true" under the revive key, and optionally shows a given player's skin. The named
 * variant also sets the display name that ReviveHeadPlaceListener resolves to a player's UUID.
 */
package com.dratavik.plugins.headsteal;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataType;

public class ReviveHeadFactory {

    public static ItemStack createReviveHead(Player player)
    {
        List<String> lore;
        (lore = new ArrayList<>(2)).add(ChatColor.RED + "This can revive a player");
        lore.add(ChatColor.DARK_PURPLE + "Use Anvil To Change Player Name !");
        ItemStack item;
        // Item meta is a separate object; changes reach the item only through setItemMeta.
        SkullMeta meta = (SkullMeta) (item = new ItemStack(Material.PLAYER_HEAD)).getItemMeta();
        // HeadRecipeManager passes null for the craftable head, so that head has no owner skin.
        if(player != null)
        {
            meta.setOwningPlayer(player);
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        NamespacedKey key = PluginKeys.getReviveKey();
        try {
            ItemMeta dataMeta;
            (dataMeta = item.getItemMeta()).getPersistentDataContainer().set(key, PersistentDataType.STRING,"true");
            item.setItemMeta(dataMeta);
        }catch (Exception e)
        {
            HeadSteal.logger.log(Level.SEVERE,PluginConfig.internalError);
        }
        return item;
    }
    public static ItemStack createNamedReviveHead(Player player)
    {
        ItemStack item;
        ItemMeta meta = (item = createReviveHead(player)).getItemMeta();
        try {
            assert meta != null;
            // The player's name becomes the display name that the place listener looks up;
            // renaming the head in an anvil changes which player it targets.
            meta.setDisplayName(player.getName());
            item.setItemMeta(meta);
        }catch (Exception exception)
        {
            HeadSteal.logger.log(Level.SEVERE,PluginConfig.internalError,exception);
        }
        return item;
    }
}
