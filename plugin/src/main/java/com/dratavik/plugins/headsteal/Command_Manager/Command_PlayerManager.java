/*
 * Handles the revive and eliminate admin commands: each resolves a player name to a UUID through
 * UuidRegistry, checks the elimination state in EliminationStore, then hands the work to
 * PlayerManager. Revive brings the target back at the requester's location. Eliminate applies the
 * full elimination only to an online target and only marks an offline one in the store.
 */
package com.dratavik.plugins.headsteal.Command_Manager;

import com.dratavik.plugins.headsteal.Config_Manager.ConfigValues;
import com.dratavik.plugins.headsteal.UuidRegistry;
import com.dratavik.plugins.headsteal.GameState_Manager.PlayerManager;
import com.dratavik.plugins.headsteal.EliminationStore;
import com.dratavik.plugins.headsteal.HeadSteal;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Command_PlayerManager {

    /**
     * Replies to the requester and stops at the first failed check: first an unknown name, then a
     * player who is not currently eliminated.
     */
    public static void Revive(String playerToRevive, Player requester) {
        String playerUuid = UuidRegistry.lookup(playerToRevive);
        if(playerUuid == null){
            requester.sendMessage(playerToRevive + " never played on the server !");
            return;
        }

        /* START CHECKS */
        if(!EliminationStore.isEliminated(UUID.fromString(playerUuid))){
            requester.sendMessage("Player is not Eliminated !");
            return;
        }
        /* END CHECKS */

        HeadSteal.debugLogger("Revive Command Run For name:" + playerToRevive + " with uuid:" + playerUuid);
        OfflinePlayer player = HeadSteal.plugin.getServer().getOfflinePlayer(UUID.fromString(playerUuid));
        HeadSteal.debugLogger(player.getName());

        if (player == null) {
            requester.sendMessage("Unknown error " + ConfigValues.InternalError);
            return;
        }

        // The requester's own location becomes the teleport target if the revived player is
        // online. Offline players are only cleared in the store and announced.
        PlayerManager.UnEliminatePlayer(player, requester.getLocation());
    }

    public static void Eliminate(String playerToEliminate, Player requester) {
        String playerUuid = UuidRegistry.lookup(playerToEliminate);
        if(playerUuid == null){
            requester.sendMessage(playerToEliminate + " never played on the server !");
            return;
        }

        /* START CHECKS */
        if(EliminationStore.isEliminated(UUID.fromString(playerUuid))){
            requester.sendMessage("Player is already Eliminated !");
            return;
        }
        /* END CHECKS */

        HeadSteal.debugLogger("Eliminate Command Run For name:" + playerToEliminate + " with uuid:" + playerUuid);
        OfflinePlayer player = HeadSteal.plugin.getServer().getOfflinePlayer(UUID.fromString(playerUuid));

        if (player == null) {
            requester.sendMessage("Unknown error " + ConfigValues.InternalError);
            return;
        }

        if (player.isOnline()){
            // A null killer with the command flag set picks the by-command kick and death
            // messages, which never fill in the killer placeholder.
            PlayerManager.EliminatePlayer(player.getPlayer(), null, true);
        }else{
            // Offline targets get no kick, spectator mode or broadcast here; only their stored
            // state changes.
            EliminationStore.eliminate(UUID.fromString(playerUuid));
        }
    }
}
