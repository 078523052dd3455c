/*
 * Handles a player killed by another player by rolling a percentage chance. On a miss the victim
 * escapes: the configured messages are sent and the respawn follows on the next tick. On a hit a
 * named revive head is dropped, the inventory is cleared, the victim is eliminated, optional death
 * commands run on a scheduled task, and the respawn follows one tick later. Deaths without a
 * killer, and self-kills, return before the death message is touched.
 */
package com.dratavik.plugins.headsteal;

import java.util.Random;
import java.util.logging.Level;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public final class PlayerDeathListener  implements Listener{

    /**
     * Shared generator for the head-drop roll.
     */
    public static Random randValue = new Random();

    @EventHandler
    public final void whenPlayerDies(PlayerDeathEvent event)
    {
        Player dead_p = null;
        Player killer = null;
        try
        {
            dead_p = event.getEntity().getPlayer();
            killer = event.getEntity().getKiller();
        }catch (Exception e)
        {
            HeadSteal.logger.log(Level.SEVERE,PluginConfig.internalError);
        }
        if(dead_p == null)
        {
            return;
        }
        if( killer == null)
        {
            return;
        }
        if(dead_p == killer)
        {
            return;
        }
        //********************** Player Death Get head or NOT by percentage *******************************\\
        event.setDeathMessage(null);
        // nextInt(100) gives 0 to 99, so with headDropPercentage 30 the rolls 0 to 29 drop a head
        // and 30 to 99 escape; a setting of 0 or less always escapes, and 100 or more always
        // drops.
        if(randValue.nextInt(100) >= PluginConfig.headDropPercentage)
        {
            if(!PluginConfig.killedPlayerEscapedPercentage.isEmpty())
            dead_p.sendMessage(PluginConfig.colorize(PluginConfig.killedPlayerEscapedPercentage).replace("{PLAYER_DEAD}",dead_p.getName()).replace("{PLAYER_KILLER}",killer.getName()));
            if(!PluginConfig.killerFailedPercentage.isEmpty())
            killer.sendMessage(PluginConfig.colorize(PluginConfig.killerFailedPercentage.replace("{PLAYER_DEAD}",dead_p.getName()).replace("{PLAYER_KILLER}",killer.getName())));
            if(!PluginConfig.escapeBroadcastPercentage.isEmpty())
            HeadSteal.plugin.getServer().broadcastMessage(PluginConfig.colorize(PluginConfig.escapeBroadcastPercentage.replace("{PLAYER_DEAD}",dead_p.getName()).replace("{PLAYER_KILLER}",killer.getName())));
            // respawn player
            final Player victim = dead_p;
            // The respawn is scheduled instead of called directly, so it runs on a later tick,
            // after this death handler has returned.
            HeadSteal.plugin.getServer().getScheduler().runTask(HeadSteal.plugin,() -> victim.spigot().respawn());
            return;
        }

        event.getDrops().add(ReviveHeadFactory.createNamedReviveHead(dead_p));

        dead_p.getInventory().clear();
        // Elimination kicks or switches the player to spectator and broadcasts the kill message,
        // after the head has been added to the drops.
        EliminationManager.eliminatePlayer(dead_p,killer);
        // Run Command Actions For Dead Player
        if(PluginConfig.enableActionsOnDeath)
        {
            final Player killerPlayer = killer;
            final Player deadPlayer = dead_p;
            // The death commands run on the main thread in a later task, with the names captured
            // in final locals.
            new BukkitRunnable()
            {
                public final void run()
                {
                    CommandRunner.runDeathCommands(killerPlayer.getName(),deadPlayer.getName());
                }
            }.runTask(HeadSteal.plugin);
        }

        // Respawn one tick later
        final Player respawningPlayer = dead_p;
        (new BukkitRunnable() {
            public final void run() {
                        respawningPlayer.spigot().respawn();
            }
        }).runTaskLater(HeadSteal.plugin, 1L);
    }
}
