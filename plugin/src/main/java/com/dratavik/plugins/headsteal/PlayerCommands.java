package com.dratavik.plugins.headsteal;

import java.util.Objects;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Command handlers that resolve a player from a stored name, then revive or eliminate that player.
 */
public class PlayerCommands {

    /*
     * This function checks whether the given player is valid and eliminated.
     * If not valid or not eliminated, it will send the sender a message from config.
     * Otherwise, it will revive him.
     * */
    public static void stealHead(String playerTarget, CommandSender sender) {

        // Case-insensitive lookup. Gives null for a name that was never registered.
        String playerTargetUUID = UuidRegistry.lookup(playerTarget);

        // This checks if the given player is valid or not
        if (playerTargetUUID == null) {
            // An empty configured message means stay silent. {PLAYER} is replaced with the name as
            // it was typed.
            if (!Objects.equals(PluginConfig.playerNeverPlayed, "")) {
                sender.sendMessage(PluginConfig.colorize(PluginConfig.playerNeverPlayed.replace("{PLAYER}", playerTarget)));
            }
        } else {
            OfflinePlayer targetOfflinePlayer;

            // This check if the player is eliminated or not.
            if (!EliminationStore.isEliminated(UUID.fromString(playerTargetUUID))) {
                // If not eliminated, do nothing. Notify the sender.
                if (!Objects.equals(PluginConfig.playerNotEliminated, "")) {
                    sender.sendMessage(PluginConfig.colorize(PluginConfig.playerNotEliminated.replace("{PLAYER}", playerTarget)));
                }
            } else {
                // If eliminated, get him by UUID.
                Server server = HeadSteal.plugin.getServer();
                // UUID.fromString throws IllegalArgumentException if the stored value is not a
                // valid UUID.
                targetOfflinePlayer = server.getOfflinePlayer(UUID.fromString(playerTargetUUID));

                // If sender was player, the revive is given the sender's location
                if (sender instanceof Player) {
                    // A player sender passes themselves and their current location to the revive.
                    EliminationManager.revivePlayer(targetOfflinePlayer, ((Player) sender).getPlayer(), ((Player) sender).getLocation());
                } else {
                    // If not a player, revive without a sender location
                    EliminationManager.reviveWithoutTeleport(targetOfflinePlayer);
                }
            }
        }
    }

    /*
     * Function to eliminate a player with command
     */
    public static void eliminatePlayer(String playerTarget, CommandSender sender) {
        // Uses the same name lookup and empty-message rule as stealHead.
        String playerTargetUUID = UuidRegistry.lookup(playerTarget);

        if (playerTargetUUID == null) {
            if (!Objects.equals(PluginConfig.playerNeverPlayed, "")) {
                sender.sendMessage(PluginConfig.colorize(PluginConfig.playerNeverPlayed.replace("{PLAYER}", playerTarget)));
            }
        } else {

            if (!EliminationStore.isEliminated(UUID.fromString(playerTargetUUID))) {
                OfflinePlayer targetOfflinePlayer;
                Server server = HeadSteal.plugin.getServer();
                targetOfflinePlayer = server.getOfflinePlayer(UUID.fromString(playerTargetUUID));

                // An online target goes through the command elimination path with the sender. An
                // offline target is only flagged in the store.
                if(targetOfflinePlayer.isOnline()) {
                    // This assert is checked only when the JVM runs with -ea.
                    assert targetOfflinePlayer.getPlayer() != null;
                    EliminationManager.eliminatePlayerByCommand(targetOfflinePlayer.getPlayer(), sender);
                }else {
                    EliminationStore.eliminate(UUID.fromString(playerTargetUUID));
                }
            } else {
                if (!Objects.equals(PluginConfig.playerAlreadyEliminated, "")) {
                    sender.sendMessage(PluginConfig.colorize(PluginConfig.playerAlreadyEliminated.replace("{PLAYER}", playerTarget)));
                }
            }
        }
    }
}
