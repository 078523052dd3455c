/*
 * Turns placing a revive-tagged item into a revive: the item's display name names the player, who
 * is resolved through the UUIDs store and checked against the Eliminated store. Placements of any
 * other item pass through untouched.
 */
package com.dratavik.plugins.headsteal.Listeners;

import com.dratavik.plugins.headsteal.Config_Manager.EliminatedManager;
import com.dratavik.plugins.headsteal.Config_Manager.UUIDManager;
import com.dratavik.plugins.headsteal.GameState_Manager.PlayerManager;
import com.dratavik.plugins.headsteal.HeadSteal;
import com.dratavik.plugins.headsteal.PDC_Manager.Check;
import com.dratavik.plugins.headsteal.PluginKeys;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class ItemPlaceOnGroundListener implements Listener {

    @EventHandler
    public void whenItemIsPlacedOnGround(BlockPlaceEvent e){
        ItemStack ItemInHand = e.getItemInHand();
        if(!ItemInHand.hasItemMeta()) return;
        if(!Check.checkIfPDC_exists(ItemInHand,PluginKeys.getReviveKey())) return;
        String playerTobeRevived = ItemInHand.getItemMeta().getDisplayName();
        // An unnamed item gives an empty display name, so placement is cancelled and the item
        // stays in hand.
        if(playerTobeRevived.equals("")){
            e.setCancelled(true);
            e.getPlayer().sendMessage("Please put a valid player name !");
            return;
        }
        // The lookup uses the exact name recorded on join; names never seen have no UUID.
        if(UUIDManager.getPlayer(playerTobeRevived) == null){
            e.setCancelled(true);
            e.getPlayer().sendMessage("This player has never played on This server !");
            return;
        }
        OfflinePlayer playerGettingRevived = HeadSteal.plugin.getServer().getOfflinePlayer(UUID.fromString(UUIDManager.getPlayer(playerTobeRevived)));
        if(EliminatedManager.isEliminated(playerTobeRevived))
        {
            // Placement is not cancelled, so the item is used up, and the placed block is then
            // cleared to air.
            PlayerManager.resPlayer(playerGettingRevived);
            e.getBlock().setType(Material.AIR);
        }
        else{
            e.setCancelled(true);
            e.getPlayer().sendMessage("This Player Is Not Dead Yet !");
        }

    }
}
