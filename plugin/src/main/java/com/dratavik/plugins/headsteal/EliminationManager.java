/*
 * Applies and lifts eliminations. Each elimination first records the player in EliminationStore,
 * then either kicks them when ban mode is on or switches them to spectator, and broadcasts the
 * configured message with its placeholders filled in. Revival clears the stored elimination, puts
 * online players back in survival (optionally teleporting them and playing the totem effect), then
 * announces it. The kick and broadcast helpers do nothing when their configured text is empty.
 */
package com.dratavik.plugins.headsteal;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EliminationManager {

    /* when a player die this method will work to bann him and handle all what he should get based on settings */
    public static void eliminatePlayer(Player player,Player killer)
    {
        // Stored before the kick, so PlayerLoginListener already sees the elimination if the
        // player tries to reconnect while ban mode is on.
        EliminationStore.eliminate(player.getUniqueId());
        if(PluginConfig.useBan)
        {
            // killer must be non-null; PlayerDeathListener returns before calling this when the
            // death has no killer.
            kickEliminatedPlayer(player,killer.getName(),false);
            broadcastKillMessage(player,killer.getName());
        }else{
            // Spectator mode is the penalty without ban mode; PlayerJoinListener applies it again
            // on every join while the player stays eliminated.
            player.setGameMode(GameMode.SPECTATOR);
            broadcastKillMessage(player,killer.getName());
        }
    }

    /* when a player is eliminated by a command this method will work to bann him and handle all what he should get based on settings */
    public static void eliminatePlayerByCommand(Player player, CommandSender commandSender)
    {
        EliminationStore.eliminate(player.getUniqueId());
        String command_sender = commandSender.getName();
        if(PluginConfig.useBan)
        {
            kickEliminatedPlayer(player, command_sender, true);
            // The command path broadcasts killByCommandMessage, which fills only {PLAYER_DEAD},
            // instead of the kill message with a killer.
            broadcastDeathMessage(player);
        }else{
            player.setGameMode(GameMode.SPECTATOR);
            broadcastDeathMessage(player);
        }
    }

    /**
     * Works for offline players too: only the store is updated and the message broadcast, and the
     * join listener sets survival on their next join because they are no longer eliminated.
     */
    public static void revivePlayer(OfflinePlayer offlineDeadPlayer, Player player_who_revived, Location location)
    {
        /*set offline player as revived*/
        EliminationStore.revive(offlineDeadPlayer.getUniqueId());
        if(offlineDeadPlayer.isOnline())
        {
            // Set Back Living Mode + Teleporting to block placed + show animation
            assert offlineDeadPlayer.getPlayer() != null;
            offlineDeadPlayer.getPlayer().setGameMode(GameMode.SURVIVAL);
            // ReviveHeadPlaceListener passes the placed block's location raised by one block.
            offlineDeadPlayer.getPlayer().teleport(location);
            if(PluginConfig.showTotem)
            {
                offlineDeadPlayer.getPlayer().playEffect(EntityEffect.TOTEM_RESURRECT);
                offlineDeadPlayer.getPlayer().sendTitle(ChatColor.GREEN + "REVIVED", "",5,20,5);
            }

        }
        Player reviver = player_who_revived;
        OfflinePlayer deadPlayer = offlineDeadPlayer;
        String revive_message;
        // An empty reviveMessage skips the broadcast; otherwise {PLAYER_DEAD} and {PLAYER_REVIVER}
        // become the two players' names.
        if(!(revive_message = PluginConfig.reviveMessage).isEmpty()) {
            HeadSteal.plugin.getServer().broadcastMessage(PluginConfig.colorize(revive_message.replace("{PLAYER_DEAD}",deadPlayer.getName()).replace("{PLAYER_REVIVER}",reviver.getName() )));
        }

    }
    /**
     * Same as revivePlayer but an online player keeps their current position and gets no title.
     */
    public static void reviveWithoutTeleport(OfflinePlayer offlineDeadPlayer)
    {
        /*set offline player as revived*/
        EliminationStore.revive(offlineDeadPlayer.getUniqueId());
        if(offlineDeadPlayer.isOnline())
        {
            // Set Back Living Mode + show animation
            assert offlineDeadPlayer.getPlayer() != null;
            offlineDeadPlayer.getPlayer().setGameMode(GameMode.SURVIVAL);
            if(PluginConfig.showTotem)
            {
                offlineDeadPlayer.getPlayer().playEffect(EntityEffect.TOTEM_RESURRECT);
            }

        }
        OfflinePlayer deadPlayer = offlineDeadPlayer;
        String revive_message;
        if(!(revive_message = PluginConfig.reviveMessage).isEmpty()) {
            HeadSteal.plugin.getServer().broadcastMessage(PluginConfig.colorize(revive_message.replace("{PLAYER_DEAD}",deadPlayer.getName()) ));
        }

    }


    // helpers
    private static void kickEliminatedPlayer(Player player,String killer,Boolean is_by_command)
    {
        if(is_by_command)
        {
            String kickBy_command_message;
            // An empty message skips the kick, so the player stays connected in their current game
            // mode; only the login check refuses them when they next join.
            if((kickBy_command_message = PluginConfig.kickByCommandMessage).isEmpty())
            {
                return;
            }
            player.kickPlayer(PluginConfig.colorize(kickBy_command_message ));
            return;
        }
        String kickMessage;
        if((kickMessage = PluginConfig.kickMessage).isEmpty())
        {
            return;
        }
        // {PLAYER_KILLER} is replaced with the killer's name before colour codes are converted.
        player.kickPlayer(PluginConfig.colorize(kickMessage.replace("{PLAYER_KILLER}",killer) ));
    }
    private static void broadcastKillMessage(Player player,String killer)
    {
        String killMessage;
        if((killMessage = PluginConfig.killMessage).isEmpty())
        {
            return;
        }
        HeadSteal.plugin.getServer().broadcastMessage(PluginConfig.colorize(killMessage.replace("{PLAYER_DEAD}",player.getName()).replace("{PLAYER_KILLER}",killer) ));
    }
    private static void broadcastDeathMessage(Player player)
    {
        String kill_by_command_message;
        if((kill_by_command_message = PluginConfig.killByCommandMessage).isEmpty())
        {
            return;
        }
        HeadSteal.plugin.getServer().broadcastMessage(PluginConfig.colorize( kill_by_command_message.replace("{PLAYER_DEAD}",player.getName()) ));
    }

}
