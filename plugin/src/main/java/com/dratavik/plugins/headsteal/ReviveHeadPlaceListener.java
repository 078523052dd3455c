/*
 * Intercepts placement of tagged revive heads at highest priority, cancels it, and reads the
 * head's display name as a player name. A known, eliminated player is revived one block above the
 * placed position and one head is used up. Otherwise the placer gets the matching configured
 * message, and the head is kept.
 */
package com.dratavik.plugins.headsteal;

import java.util.Objects;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public final class ReviveHeadPlaceListener implements Listener{
    /**
     * When player place a block, check if he place a revive head then proceed to revive player whos name is on head.
     * Placing a revive head is always cancelled.
     * */
    @EventHandler(priority = EventPriority.HIGHEST)
    public final void whenBlockIsPlaced(final BlockPlaceEvent e)
    {
        ItemStack itemInHand;
        // Each early return here leaves the event uncancelled, so plain or untagged heads are
        // placed normally.
        if((itemInHand = e.getItemInHand()).getType() == Material.AIR) {
            return;
        }
        if(itemInHand.getType() != Material.PLAYER_HEAD) {
            return;
        }
        if(!itemInHand.hasItemMeta()) {
            return;
        }
        if(!ItemTagChecker.hasReviveTag(itemInHand,PluginKeys.getReviveKey())) {
            return;
        }
        // Cancelled before the name checks, so a tagged head never becomes a block, even when the
        // revive fails.
        e.setCancelled(true);
        if(!itemInHand.getItemMeta().hasDisplayName())
        {
            if(!Objects.equals(PluginConfig.nameOnHeadNotValid,""))
            {
                e.getPlayer().sendMessage(PluginConfig.colorize(PluginConfig.nameOnHeadNotValid));
            }
            return;
        }
        String displayName;
        // Looks up the exact display name; null means that name was never recorded by the login or
        // join listener.
        if(UuidRegistry.lookup(displayName = itemInHand.getItemMeta().getDisplayName()) == null)
        {
            if(!Objects.equals(PluginConfig.playerNeverPlayed,""))
            {
                e.getPlayer().sendMessage(PluginConfig.colorize(PluginConfig.playerNeverPlayed.replace("{PLAYER}",displayName)));
            }
            return;
        }
        OfflinePlayer OfflineDeadPlayer = HeadSteal.plugin.getServer().getOfflinePlayer(UUID.fromString(UuidRegistry.lookup(displayName)));
        if(EliminationStore.isEliminated(UUID.fromString(UuidRegistry.lookup(displayName))))
        {

            Location block_loc;
            (block_loc = e.getBlockPlaced().getLocation()).setY(block_loc.getBlockY() + 1);
            EliminationManager.revivePlayer(OfflineDeadPlayer,e.getPlayer(),block_loc);
            //if enabled show title animation to reviver player
            if(PluginConfig.showTotemReviver)
            {
                e.getPlayer().playEffect(EntityEffect.TOTEM_RESURRECT);
                e.getPlayer().sendTitle(ChatColor.GREEN+displayName,ChatColor.GREEN +"REVIVED",5,20,5);
            }
            //reduce heads single revive head by one
            itemInHand.setAmount(itemInHand.getAmount() - 1);
            e.getPlayer().getInventory().setItem(e.getHand(),itemInHand);
            return;
        }
        // Reached when the named player exists but is not eliminated; no head is used up.
        if(!PluginConfig.playerNotEliminated.isEmpty())
        {
            e.getPlayer().sendMessage(PluginConfig.colorize(PluginConfig.playerNotEliminated.replace("{PLAYER}",displayName)));
        }

    }
}
