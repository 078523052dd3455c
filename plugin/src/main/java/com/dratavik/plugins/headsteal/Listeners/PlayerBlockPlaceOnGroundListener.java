/*
 * Handles the placement of player heads. Every player-head placement is cancelled, so heads never
 * become blocks; a head carrying the revive marker is treated as a token instead. The name on the
 * head is turned into a UUID through UuidRegistry. If EliminationStore marks that player
 * eliminated, PlayerManager.UnEliminatePlayer brings them back one block above the placed spot,
 * with an optional totem effect and title, and one head is taken from the placer's hand. Otherwise
 * the placer gets a message and keeps the head.
 */
package com.dratavik.plugins.headsteal.Listeners;

import com.dratavik.plugins.headsteal.Config_Manager.ConfigValues;
import com.dratavik.plugins.headsteal.UuidRegistry;
import com.dratavik.plugins.headsteal.GameState_Manager.PlayerManager;
import com.dratavik.plugins.headsteal.EliminationStore;
import com.dratavik.plugins.headsteal.HeadSteal;
import com.dratavik.plugins.headsteal.PluginKeys;
import com.dratavik.plugins.headsteal.PDC_Manager.Check;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerBlockPlaceOnGroundListener implements Listener {
    /**
     * Bukkit runs HIGHEST handlers after the lower priorities, so this cancellation overrides any
     * lower-priority listener that uncancels the placement.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void whenBlockIsPlaced(BlockPlaceEvent e){

        ItemStack ItemInHand = e.getItemInHand();

        // Cancelling before any check keeps unmarked or broken heads from being placed as blocks
        // too.
        if(ItemInHand.getType() == Material.PLAYER_HEAD){
            e.setCancelled(true);
        }

        if(ItemInHand.getType() == Material.AIR){
            return;
        }

        if(ItemInHand.getType() != Material.PLAYER_HEAD){
            return;
        }

        if (!ItemInHand.hasItemMeta()){
            return;
        }

        // Only heads made by HeadCreator carry the revive key; any other head ends here, still
        // unplaced.
        if (!Check.checkIfPDC_exists(ItemInHand, PluginKeys.getReviveKey())){
            e.getPlayer().sendMessage("Seems Like a Broken Head Throw it in Lava !");
            return;
        }

        HeadSteal.debugLogger("BlockPlaceEvent Fired !");

        HeadSteal.debugLogger("Main Player Reviver Starts Here ...");

        // The display name is set by HeadCreator.getPlayerHead or by renaming in an anvil, and it
        // is the only link to the player to revive.
        if (!ItemInHand.getItemMeta().hasDisplayName()){
            e.getPlayer().sendMessage("Please put a valid player name !");
            return;
        }

        String playerTobeRevived = ItemInHand.getItemMeta().getDisplayName();
        // A null lookup means the registry holds no UUID for that exact name.
        if (UuidRegistry.lookup(playerTobeRevived) == null){
            HeadSteal.debugLogger("Head placed don't have a uuid");
            e.getPlayer().sendMessage("This player has never played on this server !");
            return;
        }

        HeadSteal.debugLogger("Name on head is " + playerTobeRevived + " has uuid " + UuidRegistry.lookup(playerTobeRevived));
        OfflinePlayer playerGettingRevived = HeadSteal.plugin.getServer().getOfflinePlayer(UUID.fromString(UuidRegistry.lookup(playerTobeRevived)));
        HeadSteal.debugLogger("Head of player from uuid is " + playerGettingRevived.getName());

        if (EliminationStore.isEliminated(UUID.fromString(UuidRegistry.lookup(playerTobeRevived)))){
            Location locationOFHeadPlaced = e.getBlockPlaced().getLocation();
            // Block locations have whole-number coordinates, so a head placed at y=64 gives a
            // revive point at y=65 with the same x and z.
            locationOFHeadPlaced.setY(locationOFHeadPlaced.getBlockY()+1);
            PlayerManager.UnEliminatePlayer(playerGettingRevived, locationOFHeadPlaced);
            if (ConfigValues.PlayerBeingRevivedByTotemEffect){
                e.getPlayer().playEffect(EntityEffect.TOTEM_RESURRECT);
                e.getPlayer().sendTitle(ChatColor.GREEN  + playerTobeRevived, ChatColor.GREEN +"REVIVED", 5,20,5);
            }
            // Because the event is cancelled, the server does not use up the head, so one is taken
            // off by hand: a stack of 3 becomes 2. Writing it back to e.getHand() updates
            // whichever hand placed it.
            ItemInHand.setAmount(ItemInHand.getAmount()-1);
            e.getPlayer().getInventory().setItem(e.getHand(), ItemInHand);
        }
        else {
            e.getPlayer().sendMessage("This Player Is Not Dead Yet !");
        }
    }
}
