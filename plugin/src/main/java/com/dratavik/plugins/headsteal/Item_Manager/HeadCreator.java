/*
 * Builds player-head items that act as revive tokens: each gets two lore lines and a revive marker
 * under the revive key in its persistent data. The one-argument basehead also sets the skull's
 * owning player when one is given. getPlayerHead builds on it and names the head after the dead
 * player; the placement listener later reads that name to find whom to revive.
 */
package com.dratavik.plugins.headsteal.Item_Manager;

import com.dratavik.plugins.headsteal.Config_Manager.ConfigValues;
import com.dratavik.plugins.headsteal.HeadSteal;
import com.dratavik.plugins.headsteal.PluginKeys;
import com.dratavik.plugins.headsteal.PDC_Manager.PDC_Update;
import com.dratavik.plugins.headsteal.PDC_Manager.Update;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadCreator {
    public static ItemStack basehead(Player player){
        List<String> lore = new ArrayList<>(2);

        lore.add(ChatColor.RED + "This can revive a player");
        lore.add(ChatColor.DARK_PURPLE +  "Use Anvil To Change Player Name !");

        ItemStack item = new ItemStack(Material.PLAYER_HEAD);
        // The cast to SkullMeta is what gives access to setOwningPlayer; the plain ItemMeta used
        // in the no-argument overload has no such method.
        SkullMeta meta = (SkullMeta) item.getItemMeta();

        // A null player leaves the head with its default skin but still yields a valid revive
        // head.
        if (player != null) {
            HeadSteal.debugLogger("Player Head skin set to " + player.getName());
            meta.setOwningPlayer(player);
        }
        meta.setLore(lore);

        // The meta must be stored before the marker is written, because PDC_Update.Update reads
        // the item's meta and writes it back; in the reverse order this setItemMeta would
        // overwrite the marker with the older meta.
        item.setItemMeta(meta);
        PDC_Update.Update(item,PluginKeys.getReviveKey(),"true");
        return item;
    }


    public static ItemStack basehead(){
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.RED + "This can revive a player");
        lore.add(ChatColor.DARK_PURPLE + "Use Anvil To Change Player Name !" );
        ItemStack item = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta meta = item.getItemMeta();
        meta.setLore(lore);
        item.setItemMeta(meta);
        // Marks the head with the same key and value as the other overload, but through
        // Update.PDC_Update instead of PDC_Update.Update.
        Update.PDC_Update(item,PluginKeys.getReviveKey(),"true");
        return item;
    }

    public static ItemStack getPlayerHead(Player deadPlayer){
        ItemStack item = basehead(deadPlayer);
        ItemMeta meta = item.getItemMeta();

        try{
            // The assert only runs with assertions enabled; otherwise a null meta throws inside
            // the try, and the head is returned without a display name.
            assert meta != null;
            meta.setDisplayName(deadPlayer.getName());
            item.setItemMeta(meta);
        }
        catch (Exception e){
            HeadSteal.logger.log(Level.SEVERE, ConfigValues.InternalError);
        }

        return item;
    }

}
