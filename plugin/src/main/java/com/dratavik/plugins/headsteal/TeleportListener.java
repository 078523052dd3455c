package com.dratavik.plugins.headsteal;

import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public final class TeleportListener implements Listener {

    public TeleportListener() {}

    @EventHandler
    public final void onPlayerTeleport(final PlayerTeleportEvent event) {
        // Only SPECTATE-cause teleports are blocked for eliminated players. Teleports from any
        // other cause, including commands, pass.
        if (event.getCause().equals(PlayerTeleportEvent.TeleportCause.SPECTATE)) {
            UUID playerUUID = event.getPlayer().getUniqueId();
            if (EliminationStore.isEliminated(playerUUID)) {
                event.setCancelled(true);
                if (!PluginConfig.notAllowedToTpAfterDeath.isEmpty()) {
                    event.getPlayer().sendMessage(PluginConfig.colorize(PluginConfig.notAllowedToTpAfterDeath));
                }
            }
        }
    }
}
