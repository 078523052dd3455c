package com.dratavik.plugins.headsteal;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public final class LoginListener implements Listener {

    public LoginListener() {}

    @EventHandler
    public final void onPlayerLogin(final PlayerLoginEvent event) {
        final Player player = event.getPlayer();

        //Register Player
        UuidRegistry.register(player.getName(), player.getUniqueId());
        EliminationStore.initialize(player.getUniqueId());

        //Get Eliminated
        Boolean eliminated = EliminationStore.isEliminated(player.getUniqueId());


        // Login is refused only with useBan. Without it, eliminated players join and JoinListener
        // puts them in spectator.
        if (!PluginConfig.useBan) {
            event.allow();
            return;
        }
        // Bypass holders get in even while eliminated.
        if (player.hasPermission("headsteal.eliminate.bypass")) {
            event.allow();
            return;
        }

        //Player Not Banned so allow join
        if (!eliminated) {
            event.allow();
            return;
        }

        //Player Banned dont let him join.
        event.disallow(PlayerLoginEvent.Result.KICK_OTHER, PluginConfig.colorize(PluginConfig.playerStillEliminated));
    }
}
