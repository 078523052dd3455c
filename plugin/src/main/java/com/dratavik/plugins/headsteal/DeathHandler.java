package com.dratavik.plugins.headsteal;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeathHandler {

    /**
     * EliminationStore.eliminate records the elimination first, so the state is stored even if the
     * kick or broadcast message is empty. With useBan the player is kicked, otherwise switched to spectator. The
     * kill broadcast goes out in both cases.
     */
    public static void kill(Player killed, Player killer) {
        EliminationStore.eliminate(killed.getUniqueId());
        if (Settings.useBan) {
            kickPlayer(killed, killer.getName(), false);
            broadcastKill(killed, killer.getName());
        } else {
            killed.setGameMode(GameMode.SPECTATOR);
            broadcastKill(killed, killer.getName());
        }
    }

    /**
     * Same flow as a player kill, but it uses the by-command kick and broadcast messages. The
     * by-command kick text gets no placeholder replacement.
     */
    public static void kill(Player killed, CommandSender sender) {
        EliminationStore.eliminate(killed.getUniqueId());
        String killerName = sender.getName();

        if (Settings.useBan) {
            kickPlayer(killed, killerName, true);
            broadcastKillByCommand(killed);
        } else {
            killed.setGameMode(GameMode.SPECTATOR);
            broadcastKillByCommand(killed);
        }
    }

    /**
     * EliminationStore.revive clears the elimination first. An online target is set to survival and
     * teleported to loc. For an offline target only the state is cleared. The broadcast is sent either way.
     */
    public static void revive(OfflinePlayer toRevive, Player reviver, Location loc) {
        EliminationStore.revive(toRevive.getUniqueId());

        if (toRevive.isOnline()) {
            assert toRevive.getPlayer() != null;
            toRevive.getPlayer().setGameMode(GameMode.SURVIVAL);
            toRevive.getPlayer().teleport(loc);
            if (Settings.showTotem) {
                toRevive.getPlayer().playEffect(EntityEffect.TOTEM_RESURRECT);
                // Title timings are in ticks: 5 fade-in, 20 stay and 5 fade-out, 30 ticks or 1.5 s
                // in all at 20 ticks per second.
                toRevive.getPlayer().sendTitle(ChatColor.GREEN + "REVIVED", "", 5, 20, 5);
            }
        }

        final String revivedName = toRevive.getName();
        String finalMsg = Settings.reviveMessage;
        if (finalMsg.isEmpty())
            return;

        finalMsg = finalMsg.replace("{PLAYER_DEAD}", revivedName);
        // {PLAYER_REVIVER} is the reviving player's name. {PLAYER_DEAD} is the revived player's
        // name.
        finalMsg = finalMsg.replace("{PLAYER_REVIVER}", reviver.getName());
        final String target = finalMsg;
        HeadSteal.plugin.getServer().broadcastMessage(Settings.color(target));
    }

    /**
     * Console variant: no teleport and no title. Only {PLAYER_DEAD} is replaced, so a
     * {PLAYER_REVIVER} in the message stays as literal text.
     */
    public static void revive(OfflinePlayer toRevive) {
        EliminationStore.revive(toRevive.getUniqueId());

        if (toRevive.isOnline()) {
            assert toRevive.getPlayer() != null;
            toRevive.getPlayer().setGameMode(GameMode.SURVIVAL);
            if (Settings.showTotem) {
                toRevive.getPlayer().playEffect(EntityEffect.TOTEM_RESURRECT);
            }
        }

        final String revivedName = toRevive.getName();
        String finalMsg = Settings.reviveMessage;
        if (finalMsg.isEmpty())
            return;

        finalMsg = finalMsg.replace("{PLAYER_DEAD}", revivedName);

        final String target = finalMsg;
        HeadSteal.plugin.getServer().broadcastMessage(Settings.color(target));
    }

    /**
     * An empty message skips the kick entirely. Under useBan the player then stays online in the
     * current game mode.
     */
    private static void kickPlayer(Player player, String killerName, Boolean byCommand) {
        String finalMsg;
        if (byCommand) {
            finalMsg = Settings.kickByCommandMessage;
            if (finalMsg.isEmpty())
                return;
            player.kickPlayer(Settings.color(finalMsg));
        } else{
            finalMsg = Settings.kickMessage;
            if (finalMsg.isEmpty())
                return;

            finalMsg = finalMsg.replace("{PLAYER_KILLER}", killerName);
            player.kickPlayer(Settings.color(finalMsg));
        }
    }

    /**
     * An empty kill-message turns this broadcast off. Placeholders are {PLAYER_DEAD} and
     * {PLAYER_KILLER}.
     */
    private static void broadcastKill(Player player, String killerName) {
        String finalMsg = Settings.killMessage;
        if (finalMsg.isEmpty())
            return;

        finalMsg = finalMsg.replace("{PLAYER_DEAD}", player.getName());
        finalMsg = finalMsg.replace("{PLAYER_KILLER}", killerName);
        final String target = finalMsg;
        HeadSteal.plugin.getServer().broadcastMessage(Settings.color(target));
    }

    private static void broadcastKillByCommand(Player player) {
        String finalMsg = Settings.killByCommandMessage;
        if (finalMsg.isEmpty())
            return;

        finalMsg = finalMsg.replace("{PLAYER_DEAD}", player.getName());
        final String target = finalMsg;
        HeadSteal.plugin.getServer().broadcastMessage(Settings.color(target));
    }

}
