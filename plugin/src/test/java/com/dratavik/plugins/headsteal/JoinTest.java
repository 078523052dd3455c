/*
 * Tests what the plug-in does on login and join; the server's join fires a login event that may
 * refuse the player, then a join event. A join records the UUID under the name, found here
 * regardless of case, unlocks the head recipe and forces survival. Eliminated players come back as
 * spectators, and only those with bypass (an operator here) get a notice. With useBan on,
 * eliminated players without bypass are refused; spectate teleports are blocked for eliminated
 * players only.
 */
package com.dratavik.plugins.headsteal;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Joining, logging in under useBan, and the spectator teleport of the eliminated. */
class JoinTest extends ServerTest {

    @Test
    void joinRecordsTheNameDiscoversTheRecipeAndSetsTheGameMode() throws Exception {
        start();
        // getOfflinePlayer creates Alice before her first join, so she can be put in creative and
        // the join shown to override it.
        Player alice = server.getOfflinePlayer("Alice");
        alice.setGameMode(GameMode.CREATIVE);

        server.join("Alice");

        assertEquals(alice.getUniqueId().toString(), UuidRegistry.lookup("ALICE"));
        assertTrue(alice.hasDiscoveredRecipe(PluginKeys.getPlayerHeadKey()));
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
    }

    @Test
    void eliminatedPlayersJoinAsSpectatorsAndBypassHoldersAreTold() throws Exception {
        start();
        Player alice = server.join("Alice");
        Player admin = server.join("Admin");
        server.kill(alice, admin);
        // The two kill each other, so both end up eliminated.
        server.kill(admin, alice);
        server.quit(alice);
        server.quit(admin);
        alice.setGameMode(GameMode.SURVIVAL);
        // Only Admin is an operator, and only Admin is expected to get the bypass notice below.
        admin.setOp(true);

        server.join("Alice");
        server.join("Admin");

        assertEquals(GameMode.SPECTATOR, alice.getGameMode());
        assertEquals(GameMode.SPECTATOR, admin.getGameMode());
        assertFalse(shown("[to Alice] You are Eliminated, you joined with the bypass permission !"));
        assertTrue(shown("[to Admin] You are Eliminated, you joined with the bypass permission !"));
    }

    @Test
    void underUseBanOnlyEliminatedPlayersWithoutBypassAreRefused() throws Exception {
        // Swaps the default useBan: false line for true.
        start("useBan: false", "useBan: true");
        Player alice = server.join("Alice");
        Player admin = server.join("Admin");
        Player bob = server.join("Bob");
        server.dispatchCommand(server.getConsoleSender(), "heliminate Alice");
        server.dispatchCommand(server.getConsoleSender(), "heliminate Admin");
        server.quit(bob);
        admin.setOp(true);

        server.join("Alice");
        server.join("Admin");
        server.join("Bob");

        assertTrue(shown("Alice could not log in: You are still Eliminated !"));
        assertFalse(alice.isOnline());
        assertTrue(admin.isOnline());
        assertTrue(bob.isOnline());
    }

    @Test
    void withoutUseBanEliminatedPlayersLogIn() throws Exception {
        start();
        Player alice = server.join("Alice");
        server.dispatchCommand(server.getConsoleSender(), "heliminate Alice");
        server.quit(alice);

        server.join("Alice");

        assertTrue(alice.isOnline());
    }

    @Test
    void eliminatedPlayersCantTeleportThroughTheSpectatorMenu() throws Exception {
        start();
        Player alice = server.join("Alice");
        Player bob = server.join("Bob");
        bob.teleport(new Location(5, 64, 5));
        server.kill(alice, bob);

        // Only the SPECTATE cause is blocked, and only for the eliminated Alice: her command
        // teleport and Bob's spectate teleport both go through.
        assertFalse(alice.teleport(bob.getLocation(), TeleportCause.SPECTATE));
        assertTrue(shown("[to Alice] You are Eliminated, you can't teleport !"));
        assertTrue(alice.teleport(bob.getLocation(), TeleportCause.COMMAND));
        assertTrue(bob.teleport(alice.getLocation(), TeleportCause.SPECTATE));
    }
}
