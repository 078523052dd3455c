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

public final class HeadPlaceListener implements Listener {

    public HeadPlaceListener() {}

    /**
     * HIGHEST priority lets this cancel decision come after lower-priority listeners. Only MONITOR
     * runs later.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public final void whenBlockIsPlaced(final BlockPlaceEvent event) {
        final ItemStack mainHand = event.getItemInHand();

        // Every player head placement is cancelled, valid or not, so these heads never become
        // blocks. The checks below only decide whether a revive happens.
        if (mainHand.getType() == Material.PLAYER_HEAD) {
            event.setCancelled(true);
        }

        if (mainHand.getType() == Material.AIR)
            return;

        //Check if head
        if (mainHand.getType() != Material.PLAYER_HEAD)
            return;

        //Head has custom stuff on handle
        if (!mainHand.hasItemMeta())
            return;

        //Check if head is valid or broken
        if (!ItemTagChecker.hasReviveTag(mainHand, PluginKeys.getReviveKey())) {
            //Head Broken Cant be fixed
            if (!Objects.equals(PluginConfig.headBrokenCantBeFixed, "")) {
                // ItemTagChecker.hasReviveTag rejected the head against PluginKeys.getReviveKey(). The
                // head is left in the hand and nothing is revived.
                event.getPlayer().sendMessage(PluginConfig.colorize(PluginConfig.headBrokenCantBeFixed));
            }
            return;
        }

        //Check head has name
        if (!mainHand.getItemMeta().hasDisplayName()) {
            //NameOnHeadNotValid
            if (!Objects.equals(PluginConfig.nameOnHeadNotValid, "")) {
                event.getPlayer().sendMessage(PluginConfig.colorize(PluginConfig.nameOnHeadNotValid));
            }
            return;
        }

        //Check Player Exists by Name
        final String name = mainHand.getItemMeta().getDisplayName();
        // The head's display name is used as the player name. It must resolve through
        // UuidRegistry.lookup, and it is resolved again for the UUID below.
        if (UuidRegistry.lookup(name) == null) {
            //Player Never Played
            if (!Objects.equals(PluginConfig.playerNeverPlayed, "")) {
                event.getPlayer().sendMessage(PluginConfig.colorize(PluginConfig.playerNeverPlayed.replace("{PLAYER}", name)));
            }
            return;
        }

        final OfflinePlayer p = HeadSteal.plugin.getServer().getOfflinePlayer(UUID.fromString(UuidRegistry.lookup(name)));

        //If player is Eliminated
        if (EliminationStore.isEliminated(UUID.fromString(UuidRegistry.lookup(name)))) {
            // The revived player is sent to one block above the placed block. For example, a head
            // placed at Y 64 puts the target at Y 65, at the block's corner.
            Location loc = event.getBlockPlaced().getLocation();
            loc.setY(loc.getBlockY() + 1);
            EliminationManager.revivePlayer(p, event.getPlayer(), loc);

            if (PluginConfig.showTotemReviver) {
                event.getPlayer().playEffect(EntityEffect.TOTEM_RESURRECT);
                event.getPlayer().sendTitle(ChatColor.GREEN + name, ChatColor.GREEN + "REVIVED", 5, 20, 5);
            }
            // A cancelled place does not use up the item, so one head is taken here. A stack of 1
            // becomes 0.
            mainHand.setAmount(mainHand.getAmount() - 1);
            // Written back to the hand that did the placing, either main hand or off hand.
            event.getPlayer().getInventory().setItem(event.getHand(), mainHand);
            return;
        } else {
            //Player Not Eliminated
            if (!PluginConfig.playerNotEliminated.isEmpty()) {
                // A head of a player who is not eliminated is not consumed.
                event.getPlayer().sendMessage(PluginConfig.colorize(PluginConfig.playerNotEliminated.replace("{PLAYER}", name)));
            }
            return;
        }
    }
}
