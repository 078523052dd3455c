package com.dratavik.plugins.headsteal;

import java.util.logging.Level;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public final class PlayerDeathListener implements Listener {

    public PlayerDeathListener() {}

    @EventHandler
    public final void whenPlayerDies(final PlayerDeathEvent e) {
        Player killed = null;
        Player killer = null;

        try {
            killed = e.getEntity().getPlayer();
            killer = e.getEntity().getKiller();
        } catch (Exception ex) {
            HeadSteal.logger.log(Level.SEVERE, Settings.internalErrorMessage);
        }

        // Only deaths with a player killer count. Other deaths keep vanilla behaviour.
        if (killed == null || killer == null)
            return;

        //Ignore Self Kill
        if (killed == killer)
            return;


        // The vanilla death message is suppressed. DeathHandler sends its own broadcast instead.
        e.setDeathMessage(null);
        e.getDrops().add(k.b(killed));
        killed.getInventory().clear();
        DeathHandler.kill(killed, killer);
        final Player finalKiller = killer;
        final Player finalKilled = killed;
        // Kill commands run as a separate task on the next tick, after this event handler returns.
        new BukkitRunnable() {
            public final void run() {
                DeathCommands.runKillCommands(finalKiller.getName(), finalKilled.getName());
            }
        }.runTask(HeadSteal.plugin);

        final Player finalKilled2 = killed;
        // Auto-respawn is delayed by one tick so it happens after the death event has been
        // processed.
        new BukkitRunnable() {
            public final void run() {
                finalKilled2.spigot().respawn();
            }
        }.runTaskLater(HeadSteal.plugin, 1L);

    }
}
