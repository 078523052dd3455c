package com.dratavik.plugins.headsteal.GameState_Manager;

import com.dratavik.plugins.headsteal.Config_Manager.EliminatedManager;
import com.dratavik.plugins.headsteal.HeadSteal;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerManager {
    /**
     * Marks the player eliminated and makes them a spectator. This broadcast stands in for the
     * cleared vanilla death message.
     */
    public static void banPlayer(Player p){
        HeadSteal.plugin.getServer().broadcastMessage(ChatColor.RED + p.getName() +" Was Killed !");
        EliminatedManager.add(p.getName());
        p.setGameMode(GameMode.SPECTATOR);
    }
    public static void resPlayer(OfflinePlayer p){
        HeadSteal.plugin.getServer().broadcastMessage(ChatColor.GREEN + p.getName() + " Was Revived !");
        EliminatedManager.remove(p.getName());
        // An offline player only loses the flag here. PlayerOnJoinListener sets survival mode on
        // their next join.
        if(p.isOnline())
            p.getPlayer().setGameMode(GameMode.SURVIVAL);
    }
}
