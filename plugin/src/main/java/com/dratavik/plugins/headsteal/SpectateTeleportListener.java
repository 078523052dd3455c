package com.dratavik.plugins.headsteal;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * The SpectateTeleportListener prevents eliminated players from teleporting
 * to other players by cancelling PlayerTeleportEvents caused by the
 * spectator interface.
 */
public final class SpectateTeleportListener implements Listener {

    /**
     * The revive teleport has a different cause and is done after the player is marked revived, so
     * this handler never blocks it.
     */
    @EventHandler
    public final void onPlayerTeleport(final PlayerTeleportEvent e)
    {
        // Only teleports from the spectator menu are blocked; teleports with any other cause pass.
        if(e.getCause().equals(PlayerTeleportEvent.TeleportCause.SPECTATE))
        {
            if(EliminationStore.isEliminated(e.getPlayer().getUniqueId())) {
                e.setCancelled(true);
                if(!PluginConfig.notAllowedToTpAfterDeath.isEmpty()) {
                    e.getPlayer().sendMessage(PluginConfig.colorize(PluginConfig.notAllowedToTpAfterDeath));
                }

            }
        }
    }
}
