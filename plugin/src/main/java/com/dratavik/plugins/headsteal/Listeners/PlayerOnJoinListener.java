/*
 * On every join, records the player's name and UUID, makes sure an elimination entry exists, then
 * sets spectator mode for eliminated players and survival for everyone else.
 */
package com.dratavik.plugins.headsteal.Listeners;

import com.dratavik.plugins.headsteal.Config_Manager.EliminatedManager;
import com.dratavik.plugins.headsteal.Config_Manager.UUIDManager;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerOnJoinListener implements Listener {
    @EventHandler
    public void OnPlayerOnJoin(PlayerJoinEvent e){
        Player joinedPlayer = e.getPlayer();
        UUIDManager.addPlayer(joinedPlayer.getName(), joinedPlayer.getUniqueId());
        // Seeds 0 for first-time players so the store holds an explicit alive entry.
        EliminatedManager.addIfNotAdded(joinedPlayer.getName());
        if(EliminatedManager.isEliminated(joinedPlayer.getName()))
            joinedPlayer.setGameMode(GameMode.SPECTATOR);
        else
            joinedPlayer.setGameMode(GameMode.SURVIVAL);
    }
}
