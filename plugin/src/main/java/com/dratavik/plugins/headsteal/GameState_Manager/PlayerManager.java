/*
 * Applies and undoes elimination: it records the state in EliminationStore, then either kicks the
 * player or puts them in spectator mode. On revive it returns an online player to survival at a
 * given location. Message texts come from ConfigValues, where the value "false" disables a
 * message, and '&' colour codes are converted before sending. banPlayer and resPlayer follow a
 * separate name-based path through EliminatedManager with fixed broadcast texts.
 */
package com.dratavik.plugins.headsteal.GameState_Manager;

import com.dratavik.plugins.headsteal.Config_Manager.ConfigValues;
import com.dratavik.plugins.headsteal.Config_Manager.EliminatedManager;
import com.dratavik.plugins.headsteal.EliminationStore;
import com.dratavik.plugins.headsteal.HeadSteal;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerManager {
    /**
     * killedByName may be null only when isCommand is true, because the non-command message paths
     * pass it to String.replace, which throws on a null replacement.
     */
    public static void EliminatePlayer(Player p, String killedByName, Boolean isCommand){
        EliminationStore.eliminate(p.getUniqueId());

        // The ban choice is read from the main config at call time, not from the copy held in
        // ConfigValues.
        if(HeadSteal.getMainConfig().getBoolean("useBan")){
            // The kick runs before the broadcast, so the player is already removed when the death
            // message goes out. The store was updated first in either branch.
            playerKickHandler(p, killedByName, isCommand);
            normalKillMessageHandler(p, killedByName, isCommand);
        }else{
            // if ban mechanic is disabled go into spectator mode
            p.setGameMode(GameMode.SPECTATOR);
            normalKillMessageHandler(p, killedByName, isCommand);
        }
    }

    public static void UnEliminatePlayer(OfflinePlayer p, Location locationOfHeadPlace){
        // The store is cleared whether or not the player is online. The game mode, teleport and
        // totem steps below need a live Player and are skipped otherwise.
        EliminationStore.revive(p.getUniqueId());

        if (p.isOnline()){
            // if player is online make player rejoin the game by making gamemode survival and teleporting to locationOfHeadPlace
            p.getPlayer().setGameMode(GameMode.SURVIVAL);
            p.getPlayer().teleport(locationOfHeadPlace);

            if(ConfigValues.PlayerBeingRevivedTotemEffect){
                p.getPlayer().playEffect(EntityEffect.TOTEM_RESURRECT);
            }
        }
        // broadcast revive message for everyone
        normalReviveMessageHandler(p);
    }

    public static void banPlayer(Player p){
        HeadSteal.plugin.getServer().broadcastMessage(ChatColor.RED + p.getName() +" Was Killed !");
        EliminatedManager.add(p.getName());
        p.setGameMode(GameMode.SPECTATOR);
    }
    public static void resPlayer(OfflinePlayer p){
        HeadSteal.plugin.getServer().broadcastMessage(ChatColor.GREEN + p.getName() + " Was Revived !");
        EliminatedManager.remove(p.getName());
        if(p.isOnline())
            p.getPlayer().setGameMode(GameMode.SURVIVAL);
    }

    private static void playerKickHandler(Player p, String killedByName, Boolean isCommand){
        if(isCommand){
            String configMessage = ConfigValues.PlayerKickByCommandMessage;

            // A message equal to "false" skips the kick entirely, so the player stays connected
            // even though useBan is set.
            if(configMessage.equals("false")) return;

            String toSend = configMessage;
            p.kickPlayer(ChatColor.translateAlternateColorCodes('&', toSend));
        }else{
            String configMessage = ConfigValues.PlayerKickMessage;

            if(configMessage.equals("false")) return;

            // Example: kick_message "&cKilled by {PLAYER_KILLER}" with killer Alex becomes a red
            // "Killed by Alex" kick screen.
            String toSend = configMessage.replace("{PLAYER_KILLER}", killedByName);
            p.kickPlayer(ChatColor.translateAlternateColorCodes('&', toSend));
        }
    }

    private static void normalKillMessageHandler(Player p, String killedByName, Boolean isCommand){
        HeadSteal.debugLogger("normalKillMessageHandler - " + p.getName() + " - " + killedByName + " - " + isCommand);
        if(isCommand){
            String configMessage = ConfigValues.PlayerDeathByCommandMessage;

            if(configMessage.equals("false")) return;

            String toSend = configMessage.replace("{PLAYER_DEAD}",  p.getName());
            HeadSteal.plugin.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', toSend));
        }else{
            String configMessage = ConfigValues.PlayerDeathMessage;

            if(configMessage.equals("false")) return;

            // Example: death_message "&e{PLAYER_DEAD} fell to {PLAYER_KILLER}" with Steve killed
            // by Alex broadcasts "Steve fell to Alex" in yellow.
            String toSend = configMessage
                    .replace("{PLAYER_DEAD}",  p.getName())
                    .replace("{PLAYER_KILLER}", killedByName);
            HeadSteal.plugin.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', toSend));
        }
    }

    private static void normalReviveMessageHandler(OfflinePlayer p){
        String configMessage = ConfigValues.PlayerReviveMessage;

        if(configMessage.equals("false")) return;

        // Only {PLAYER_DEAD} is filled in, using the name of the OfflinePlayer.
        String toSend = configMessage.replace("{PLAYER_DEAD}",  p.getName());
        HeadSteal.plugin.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', toSend));
    }
}
