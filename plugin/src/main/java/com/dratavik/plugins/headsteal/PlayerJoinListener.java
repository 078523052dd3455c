/*
 * On join, records the name-to-UUID mapping, makes sure an elimination entry exists, starts an
 * update check for operators, unlocks the head recipe, and sets spectator mode for eliminated
 * players or survival mode for everyone else.
 */
package com.dratavik.plugins.headsteal;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public final class PlayerJoinListener implements Listener{

    @EventHandler
    public final void OnPlayerOnJoin(final PlayerJoinEvent event)
    {
        final Player player = event.getPlayer();
        UuidRegistry.register(player.getName(),player.getUniqueId());
        EliminationStore.initialize(player.getUniqueId());

        // check for update and send to admins
        if(player.isOp())
        {
           UpdateChecker.checkForUpdates(true,player);
        }

        Boolean isDeadBefore =  EliminationStore.isEliminated(player.getUniqueId());
        if(!player.hasDiscoveredRecipe(HeadRecipeManager.getRecipeKey()))
        {
            player.discoverRecipe(HeadRecipeManager.getRecipeKey());
        }

        if(isDeadBefore)
        {
            player.setGameMode(GameMode.SPECTATOR);
            // Bypass holders get past the login refusal in ban mode but still join as spectators;
            // they only receive the configured notice.
            if(player.hasPermission("headsteal.eliminate.bypass"))
            {
                player.sendMessage(PluginConfig.colorize(PluginConfig.adminJoinOverride));
            }
        }else{
            player.setGameMode(GameMode.SURVIVAL);
        }

    }

}
