package com.dratavik.plugins.headsteal;

import java.util.Objects;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Command-side actions. Each one resolves a name with UuidRegistry.lookup and checks state with
 * EliminationStore.isEliminated. Every failure sends a configurable message, and an empty message
 * sends nothing.
 */
public class HeadActions {

    public static void revive(String player, CommandSender sender) {
        // A null result from UuidRegistry.lookup is reported with the never-played message, with
        // {PLAYER} replaced by the typed name.
        String playerUUID = UuidRegistry.lookup(player);
        if (playerUUID == null) {
            if (!Objects.equals(Settings.playerNeverPlayed, "")) {
                sender.sendMessage(Settings.color(Settings.playerNeverPlayed.replace("{PLAYER}", player)));
            }
            return;
        }

        // Only a player for whom EliminationStore.isEliminated is true can be revived.
        if (!EliminationStore.isEliminated(UUID.fromString(playerUUID))) {
            if (!Objects.equals(Settings.playerNotEliminated, "")) {
                sender.sendMessage(Settings.color(Settings.playerNotEliminated.replace("{PLAYER}", player)));
            }
            return;
        }

        final OfflinePlayer p = HeadSteal.plugin.getServer().getOfflinePlayer(UUID.fromString(playerUUID));
        // A player sender revives the target at the sender's location and is named as reviver.
        // From the console the target is not moved.
        if (sender instanceof Player){
            DeathHandler.revive(p, ((Player)sender).getPlayer(), ((Player)sender).getLocation());
        } else {
            DeathHandler.revive(p);
        }
    }

    public static void eliminate(String player, CommandSender sender) {
        String playerUUID = UuidRegistry.lookup(player);
        if (playerUUID == null) {
            if (!Objects.equals(Settings.playerNeverPlayed, "")) {
                sender.sendMessage(Settings.color(Settings.playerNeverPlayed.replace("{PLAYER}", player)));
            }
            return;
        }

        if (EliminationStore.isEliminated(UUID.fromString(playerUUID))) {
            if (!Objects.equals(Settings.playerAlreadyEliminated, "")) {
                sender.sendMessage(Settings.color(Settings.playerAlreadyEliminated.replace("{PLAYER}", player)));
            }
            return;
        }


        OfflinePlayer p = HeadSteal.plugin.getServer().getOfflinePlayer(UUID.fromString(playerUUID));
        // An online target goes through the full kill path, with a kick or spectator mode plus a
        // broadcast. An offline target is only recorded with EliminationStore.eliminate, so no message
        // is sent.
        if (p.isOnline()) {
            assert p.getPlayer() != null;
            DeathHandler.kill(p.getPlayer(), sender);
        } else {
            EliminationStore.eliminate(UUID.fromString(playerUUID));
        }
    }
}
