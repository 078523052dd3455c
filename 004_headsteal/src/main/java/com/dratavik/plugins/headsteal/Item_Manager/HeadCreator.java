package com.dratavik.plugins.headsteal.Item_Manager;

import com.dratavik.plugins.headsteal.Defaules.Messages;
import com.dratavik.plugins.headsteal.HeadSteal;
import com.dratavik.plugins.headsteal.PDC_Manager.KeysManager;
import com.dratavik.plugins.headsteal.PDC_Manager.Update;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HeadCreator {

    /**
     * The PDC marker under the player head key is what the place listener checks. The lore alone
     * does not make a revive head.
     */
    public static ItemStack basehead(){
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.RED + "This can revive a player");
        lore.add(ChatColor.DARK_PURPLE + "Use Anvil To Change Player Name !" );
        ItemStack item = new ItemStack(Material.PLAYER_HEAD);
        // getItemMeta returns a copy, so edits take effect only once the meta is set back on the
        // item.
        ItemMeta meta = item.getItemMeta();
        meta.setLore(lore);
        item.setItemMeta(meta);
        Update.PDC_Update(item,KeysManager.getPlayerHead_NKey(),"true");
        return item;
    }

    /**
     * The display name holds the dead player's name, and the place listener reads it back to find
     * whom to revive. If setting it fails, an unnamed head is returned.
     */
    public static ItemStack getPlayerHead(Player deadPlayer){
        ItemStack item = basehead();
        ItemMeta meta = item.getItemMeta();
        try{
            assert meta != null;
            meta.setDisplayName(deadPlayer.getName());
            item.setItemMeta(meta);
        }catch (Exception e){
            HeadSteal.logger.log(Level.SEVERE, Messages.internal_report_to_developer());
        }
        return item;
    }
}
