package com.dratavik.plugins.headsteal;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public final class JoinListener implements Listener {

    public JoinListener() {}

    @EventHandler
    public final void OnPlayerOnJoin(final PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        //Register Player
        UuidRegistry.register(player.getName(), player.getUniqueId());
        // Done on every join as well as at login, so the name-to-UUID entry follows name changes.
        EliminationStore.initialize(player.getUniqueId());

        //Get Eliminated
        Boolean eliminated = EliminationStore.isEliminated(player.getUniqueId());

        // Unlocks recipe HeadRecipeManager.getRecipeKey once per player.
        if (!player.hasDiscoveredRecipe(HeadRecipeManager.getRecipeKey())) {
            player.discoverRecipe(HeadRecipeManager.getRecipeKey());
        }


        //Eliminated
        if (eliminated) {
            // Eliminated players are put in spectator on every join, even without useBan, and
            // bypass holders only get a notice. Everyone else is set to survival, whatever mode
            // they had.
            player.setGameMode(GameMode.SPECTATOR);
            if (player.hasPermission("headsteal.eliminate.bypass")) {
                player.sendMessage(PluginConfig.colorize(PluginConfig.adminJoinOverride));
            }

        } else {
            //Not Eliminated
            player.setGameMode(GameMode.SURVIVAL);

            if (player.isOp()) {
                // The update notice goes only to operators who are not eliminated.
                UpdateChecker.checkForUpdates(true, player);
            }
        }
    }
}
