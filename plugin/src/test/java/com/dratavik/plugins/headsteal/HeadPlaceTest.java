/*
 * Drives head placement through the server's place call, which fires a block-place event and
 * lowers the held stack only when that event is not cancelled. A head naming an eliminated player
 * revives them one block above the placed block and costs one head. Heads with no name, an unknown
 * name or a living player's name are refused and kept, and so is a plain player head not made by
 * ReviveHeadFactory. An offline target is cleared at once and gets survival on the next join.
 */
package com.dratavik.plugins.headsteal;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Placing a revive head, and crafting one. */
class HeadPlaceTest extends ServerTest {

    /**
     * A null name leaves the item's meta alone; otherwise the display name is set on the meta and
     * written back before the item goes into the main hand.
     */
    private static void hold(Player player, ItemStack item, String name) {
        if (name != null) {
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(name);
            item.setItemMeta(meta);
        }
        player.getInventory().setItem(EquipmentSlot.HAND, item);
    }

    @Test
    void placingTheHeadOfAnEliminatedPlayerRevivesThemAndUsesOneHead() throws Exception {
        start();
        Player alice = server.join("Alice");
        Player bob = server.join("Bob");
        server.kill(alice, bob);
        // The test takes what Bob holds after the kill as Alice's head, and the PLAYER_HEAD in the
        // cancel message below confirms its type; two of them let the one-head cost show.
        ItemStack heads = bob.getInventory().getItemInMainHand();
        heads.setAmount(2);
        // The block is placed at the floored position (10, 70, -4), so Alice is expected at x 10,
        // y 71, z -4: the block's corner one block up, not Bob's 10.5 and -3.5.
        bob.teleport(new Location(10.5, 70, -3.5));

        server.place(bob);

        assertFalse(EliminationStore.isEliminated(alice.getUniqueId()));
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        Location at = alice.getLocation();
        assertEquals(10, at.getX());
        assertEquals(71, at.getY());
        assertEquals(-4, at.getZ());
        assertTrue(shown("[broadcast] Alice Was Revived !"));
        assertTrue(shown("Bob's placing of PLAYER_HEAD was cancelled"));
        // The placement was cancelled, and a cancelled placement leaves the stack as it is on the
        // server's side, so the drop from 2 to 1 is the plug-in's own doing.
        assertEquals(1, bob.getInventory().getItemInMainHand().getAmount());
    }

    @Test
    void headsThatCantReviveAreRefusedAndKept() throws Exception {
        start();
        Player alice = server.join("Alice");
        Player bob = server.join("Bob");

        hold(bob, ReviveHeadFactory.createReviveHead(null), null);
        server.place(bob);
        assertTrue(shown("[to Bob] Please put a valid player name !"));

        hold(bob, ReviveHeadFactory.createReviveHead(null), "Zed");
        server.place(bob);
        assertTrue(shown("[to Bob] Zed never played on the server !"));

        hold(bob, ReviveHeadFactory.createNamedReviveHead(alice), null);
        server.place(bob);
        assertTrue(shown("[to Bob] Alice Is Not Dead Yet !"));
        assertEquals(1, bob.getInventory().getItemInMainHand().getAmount());

        server.kill(alice, bob);
        // A plain player head named after an eliminated player is refused, so a matching name
        // alone does not make a revive head.
        hold(bob, new ItemStack(Material.PLAYER_HEAD), "Alice");
        server.place(bob);
        assertTrue(shown("[to Bob] Seems Like a Broken Head Throw it in Lava !"));
        assertTrue(EliminationStore.isEliminated(alice.getUniqueId()));
        // Each of the four refused heads had its placement cancelled.
        assertEquals(4, server.getShown().stream().filter(line -> line.equals("Bob's placing of PLAYER_HEAD was cancelled")).count());
    }

    @Test
    void anOfflineTargetIsClearedAndGetsSurvivalOnJoining() throws Exception {
        start();
        Player alice = server.join("Alice");
        Player bob = server.join("Bob");
        server.kill(alice, bob);
        server.quit(alice);

        server.place(bob);

        assertFalse(EliminationStore.isEliminated(alice.getUniqueId()));
        assertEquals(GameMode.SPECTATOR, alice.getGameMode());
        assertTrue(shown("[broadcast] Alice Was Revived !"));
        server.join("Alice");
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
    }

    @Test
    void theRecipeFollowsConfigAndItsRenamedResultRevives() throws Exception {
        // Each pair replaces text in the default config: slot 5 gets an unknown material and shows
        // up as AIR, and slot 1 gets a lower-case name that is read as GOLD_BLOCK.
        start("  5: TOTEM_OF_UNDYING", "  5: NOT_A_MATERIAL", "  1: DIAMOND_BLOCK", "  1: gold_block");
        ShapedRecipe recipe = server.getRecipes().get(0);
        assertEquals(java.util.Arrays.asList("GOLD_BLOCK", "NETHERITE_INGOT", "DIAMOND_BLOCK", "NETHERITE_INGOT", "AIR",
                "NETHERITE_INGOT", "DIAMOND_BLOCK", "NETHERITE_INGOT", "DIAMOND_BLOCK"), EnableTest.grid(recipe));
        ItemStack result = recipe.getResult();
        assertFalse(result.getItemMeta().hasDisplayName());

        Player alice = server.join("Alice");
        Player bob = server.join("Bob");
        server.kill(alice, bob);
        // The crafted head has no display name of its own; renamed to lower-case "alice", it still
        // revives Alice.
        hold(bob, result, "alice");
        server.place(bob);

        assertFalse(EliminationStore.isEliminated(alice.getUniqueId()));
    }
}
