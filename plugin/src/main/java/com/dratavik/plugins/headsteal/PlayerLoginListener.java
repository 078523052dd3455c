/*
 * Decides at login whether a player may connect. Entry is refused with the still-eliminated
 * message only when ban mode is on, the player lacks the bypass permission, and the store marks
 * them eliminated.
 */
package com.dratavik.plugins.headsteal;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public final class PlayerLoginListener implements Listener{

    @EventHandler
    public final void onPlayerLogin(final PlayerLoginEvent e)
    {
        final Player player = e.getPlayer();
        UuidRegistry.register(player.getName(),player.getUniqueId());
        EliminationStore.initialize(player.getUniqueId());
        Boolean isDeadBefore =  EliminationStore.isEliminated(player.getUniqueId());
        // With ban mode off, eliminated players are let in; the join listener then puts them in
        // spectator mode.
        if(!PluginConfig.useBan)
        {
            e.allow();
            return;
        }
        if(player.hasPermission("headsteal.eliminate.bypass"))
        {
            e.allow();
            return;
        }
        if(!isDeadBefore)
        {
            e.allow();
            return;
        }
        e.disallow(PlayerLoginEvent.Result.KICK_OTHER, PluginConfig.colorize(PluginConfig.playerStillEliminated ));
    }
}
