/*
 * Replaces the normal outcome when one player kills another. It hides the death message, adds the
 * victim's named head from HeadCreator to the drops, clears the victim's inventory and records the
 * elimination through PlayerManager with the killer's name. A forced respawn is then scheduled 20
 * ticks later. Deaths with no player killer, and self-kills, keep vanilla behaviour.
 */
package com.dratavik.plugins.headsteal.Listeners;

import com.dratavik.plugins.headsteal.Config_Manager.ConfigValues;
import com.dratavik.plugins.headsteal.GameState_Manager.PlayerManager;
import com.dratavik.plugins.headsteal.HeadSteal;
import com.dratavik.plugins.headsteal.Item_Manager.HeadCreator;

import java.util.logging.Level;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerDeathListener implements Listener {
    @EventHandler
    public void whenPlayerDies(PlayerDeathEvent e){
        HeadSteal.debugLogger("PlayerDeathEvent Fired !");

        Player deadPlayer = null;
        Player killerPlayer = null;

        try{
            deadPlayer = e.getEntity().getPlayer();
            killerPlayer = e.getEntity().getKiller();
        }
        catch (Exception ex)
        {
            HeadSteal.logger.log(Level.SEVERE, ConfigValues.InternalError);
        }

        // Environmental and mob deaths have no player killer, so they produce no head and no
        // elimination.
        if (deadPlayer == null || killerPlayer == null)
            return;

        if (deadPlayer == killerPlayer)
            return;

        // Remove Death Message
        e.setDeathMessage(null);

        // Custom Drop Implemented
        e.getDrops().add(HeadCreator.getPlayerHead(deadPlayer));

        // Delete all items from player invtentory
        deadPlayer.getInventory().clear();

        // Eliminate Player Abstractly
        PlayerManager.EliminatePlayer(deadPlayer, killerPlayer.getName(),false);

         // A copy is needed because deadPlayer is reassigned inside the try, so it is not
         // effectively final and the anonymous runnable cannot capture it.
         Player finalDeadPlayer = deadPlayer;
         // The respawn is delayed 20 ticks, about one second at the normal 20 ticks per second,
         // instead of being done inside the death event itself.
         new BukkitRunnable(){
            @Override
            public void run() {
                finalDeadPlayer.spigot().respawn();
            }
         }.runTaskLater(HeadSteal.plugin, 20);
    }
}
