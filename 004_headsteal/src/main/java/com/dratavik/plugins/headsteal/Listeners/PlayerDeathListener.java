package com.dratavik.plugins.headsteal.Listeners;

import com.dratavik.plugins.headsteal.Defaules.Messages;
import com.dratavik.plugins.headsteal.GameState_Manager.PlayerManager;
import com.dratavik.plugins.headsteal.HeadSteal;
import com.dratavik.plugins.headsteal.Item_Manager.HeadCreator;

import java.util.logging.Level;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

    @EventHandler
    public void whenPlayerDies(PlayerDeathEvent e){
        Player deadPlayer = null;
        Player killerPlayer = null;
        try{
            deadPlayer = e.getEntity().getPlayer();
            killerPlayer = e.getEntity().getKiller();
        }catch (Exception ex){
            HeadSteal.logger.log(Level.SEVERE, Messages.internal_report_to_developer());
        }
        // Only a kill by another player eliminates. Deaths with no player killer, and self-kills,
        // leave the player alive and drop no head.
        if(deadPlayer == null)return;
        if(killerPlayer == null)return;
        if(deadPlayer == killerPlayer) return;
        // The vanilla death message is cleared because banPlayer broadcasts its own.
        e.setDeathMessage(null);
        e.getDrops().add(HeadCreator.getPlayerHead(deadPlayer));
        PlayerManager.banPlayer(deadPlayer);
    }
}
