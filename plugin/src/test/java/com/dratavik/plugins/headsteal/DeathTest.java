/*
 * Kills players through the test server and checks what a player-versus-player death does. The
 * victim is eliminated and made a spectator, a custom broadcast replaces the vanilla death
 * message, a tagged head goes into the killer's hand, and the victim respawns one tick later.
 * Other tests cover the variants: useBan, a zero head-drop percentage, console actions on death,
 * and deaths with no other player as killer. Config changes are passed to start before the players
 * join.
 */
package com.dratavik.plugins.headsteal;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A player killed by another player. */
class DeathTest extends ServerTest {

    @Test
    void killedByPlayerIsEliminatedDropsTaggedHeadAndRespawnsNextTick() throws Exception {
        start();
        Player alice = server.join("Alice");
        Player bob = server.join("Bob");

        // The second argument is the killer.
        server.kill(alice, bob);

        assertEquals(GameMode.SPECTATOR, alice.getGameMode());
        assertTrue(EliminationStore.isEliminated(alice.getUniqueId()));
        assertTrue(shown("[broadcast] Alice Was Killed by Bob !"));
        // The vanilla death message must not appear once the custom broadcast replaces it.
        assertFalse(shown("[broadcast] Alice was slain by Bob"));
        ItemStack head = bob.getInventory().getItemInMainHand();
        assertEquals(Material.PLAYER_HEAD, head.getType());
        assertEquals("Alice", head.getItemMeta().getDisplayName());
        // The revive-key tag, not the lore, is what the checker looks for.
        assertTrue(ItemTagChecker.hasReviveTag(head, PluginKeys.getReviveKey()));
        // Respawn is deferred: it has not happened yet, and it appears after one tick.
        assertFalse(shown("Alice respawned"));
        ticks(1);
        assertTrue(shown("Alice respawned"));
    }

    @Test
    void underUseBanTheVictimIsKickedInsteadOfSpectating() throws Exception {
        // With useBan on, the victim is kicked with a message naming the killer. The elimination
        // is still recorded, but the game mode is left unchanged.
        start("useBan: false", "useBan: true");
        Player alice = server.join("Alice");

        server.kill(alice, server.join("Bob"));

        assertTrue(shown("Alice was kicked: You Were Killed by Bob !"));
        assertFalse(alice.isOnline());
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertTrue(EliminationStore.isEliminated(alice.getUniqueId()));
    }

    @Test
    void withNoHeadDropTheVictimEscapes() throws Exception {
        // At 0 percent no head drops. Both players are told, an escape broadcast is sent, nothing
        // is recorded, and the killer's hand stays empty.
        start("head-drop-percentage: 100", "head-drop-percentage: 0");
        Player alice = server.join("Alice");
        Player bob = server.join("Bob");

        server.kill(alice, bob);

        assertTrue(shown("[to Alice] You escaped Bob, your head did not drop !"));
        assertTrue(shown("[to Bob] Alice's head did not drop !"));
        assertTrue(shown("[broadcast] Alice escaped Bob !"));
        assertFalse(EliminationStore.isEliminated(alice.getUniqueId()));
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(Material.AIR, bob.getInventory().getItemInMainHand().getType());
        ticks(1);
        assertTrue(shown("Alice respawned"));
    }

    @Test
    void actionsOnDeathRunAsConsoleCommandsWithBothNames() throws Exception {
        // The action list is swapped for a revive of the dead player and an elimination of the
        // killer.
        start("enable-actions-on-death: false", "enable-actions-on-death: true",
                "  - \"say {PLAYER_KILLER} took the head of {PLAYER_DEAD}\"", "  - \"hrevive {PLAYER_DEAD}\"\n  - \"heliminate {PLAYER_KILLER}\"");
        Player alice = server.join("Alice");
        Player bob = server.join("Bob");

        server.kill(alice, bob);
        // The actions have not run yet, so the victim is still eliminated until the tick passes.
        assertTrue(EliminationStore.isEliminated(alice.getUniqueId()));
        ticks(1);

        assertFalse(EliminationStore.isEliminated(alice.getUniqueId()));
        assertTrue(EliminationStore.isEliminated(bob.getUniqueId()));
        assertTrue(shown("[broadcast] Bob Was Killed !"));
    }

    @Test
    void deathsWithoutAnotherPlayerAsKillerChangeNothing() throws Exception {
        start();
        Player alice = server.join("Alice");

        // A death with no killer and a self-kill both keep the vanilla messages and cause no
        // elimination and no deferred respawn.
        server.kill(alice, null);
        server.kill(alice, alice);
        ticks(1);

        assertTrue(shown("[broadcast] Alice died"));
        assertTrue(shown("[broadcast] Alice was slain by Alice"));
        assertFalse(EliminationStore.isEliminated(alice.getUniqueId()));
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertFalse(shown("Alice respawned"));
    }
}
