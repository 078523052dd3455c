/*
 * Drives /hrevive, /heliminate and /hreload through the server's command dispatcher. Each test
 * then checks the elimination store, game mode, location and recorded messages. Every test starts
 * a fresh plugin, joins players and puts them in the needed state, such as killed or offline,
 * before running commands. Messages are checked through shown, which matches recorded lines like
 * broadcasts, messages to a sender and kicks.
 */
package com.dratavik.plugins.headsteal;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** /hrevive, /heliminate and /hreload. */
class CommandTest extends ServerTest {

    /**
     * The sender decides which branch runs: a player sender is subject to the permission check,
     * and the console sender is not.
     */
    private void run(CommandSender sender, String command) {
        server.dispatchCommand(sender, command);
    }

    @Test
    void hreviveByAPlayerRevivesAtTheirSpot() throws Exception {
        start();
        Player alice = server.join("Alice");
        Player admin = server.join("Admin");
        admin.setOp(true);
        // The reviver stands at a known spot, so the revive teleport can be checked by
        // coordinates.
        admin.teleport(new Location(3.5, 80, 7.5));
        server.kill(alice, admin);

        // The name is lowercase here, so the lookup must match regardless of case.
        run(admin, "hrevive alice");

        assertFalse(EliminationStore.isEliminated(alice.getUniqueId()));
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        // The revived player ends up at the reviving player's location, not where they died.
        assertEquals(80, alice.getLocation().getY());
        assertEquals(3.5, alice.getLocation().getX());
        assertTrue(shown("[broadcast] Alice Was Revived !"));
    }

    @Test
    void hreviveFromTheConsoleRevivesInPlace() throws Exception {
        start();
        Player alice = server.join("Alice");
        server.kill(alice, server.join("Bob"));
        // The console has no location, so the revived player should stay where they are, at x 9.5.
        alice.teleport(new Location(9.5, 64, 9.5));

        run(server.getConsoleSender(), "hrevive Alice");

        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(9.5, alice.getLocation().getX());
        assertTrue(shown("[broadcast] Alice Was Revived !"));
    }

    @Test
    void hreviveRefusals() throws Exception {
        start();
        Player alice = server.join("Alice");

        // The refusals run in turn: no argument gives usage, a non-op gets the permission message,
        // an unknown name is rejected, and a living player is not revived.
        run(alice, "hrevive");
        assertTrue(shown("[to Alice] /hrevive <player>"));
        run(alice, "hrevive Alice");
        assertTrue(shown("[to Alice] You don't have permission !"));
        run(server.getConsoleSender(), "hrevive Nobody");
        assertTrue(shown("[to CONSOLE] Nobody never played on the server !"));
        run(server.getConsoleSender(), "hrevive Alice");
        assertTrue(shown("[to CONSOLE] Alice Is Not Dead Yet !"));
        assertFalse(shown("[broadcast] Alice Was Revived !"));
    }

    @Test
    void heliminateAnOnlinePlayer() throws Exception {
        start();
        Player alice = server.join("Alice");

        run(server.getConsoleSender(), "heliminate Alice");
        // The second call finds the player already eliminated and only tells the sender.
        run(server.getConsoleSender(), "heliminate Alice");

        assertEquals(GameMode.SPECTATOR, alice.getGameMode());
        assertTrue(shown("[broadcast] Alice Was Killed !"));
        assertTrue(shown("[to CONSOLE] Alice is already Eliminated !"));
    }

    @Test
    void heliminateUnderUseBanKicksWithTheByCommandMessage() throws Exception {
        // With useBan changed to true, the player is kicked with the by-command message instead of
        // becoming a spectator, so the game mode stays survival.
        start("useBan: false", "useBan: true");
        Player alice = server.join("Alice");

        run(server.getConsoleSender(), "heliminate Alice");

        assertTrue(shown("Alice was kicked: You Were Killed !"));
        assertTrue(shown("[broadcast] Alice Was Killed !"));
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
    }

    @Test
    void heliminateAnOfflinePlayerOnlyRecordsIt() throws Exception {
        start();
        Player alice = server.join("Alice");
        server.quit(alice);

        // An offline target is only recorded, with no broadcast.
        run(server.getConsoleSender(), "heliminate Alice");

        assertTrue(EliminationStore.isEliminated(alice.getUniqueId()));
        assertFalse(shown("[broadcast] Alice Was Killed !"));
    }

    @Test
    void hreloadRereadsConfigAndKeepsStateHeldInMemory() throws Exception {
        start();
        Player alice = server.join("Alice");
        run(server.getConsoleSender(), "heliminate Alice");
        Path config = root.resolve("plugins/HeadSteal/config.yml");
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // Only the permission message is changed in the file, so its new text shows that the
        // reload reread the config.
        writeConfig(text.replace("&cYou don't have permission !", "No way"));

        run(server.getConsoleSender(), "hreload");

        assertTrue(shown("[to CONSOLE] [HeadSteal]: Reload Success !"));
        assertTrue(EliminationStore.isEliminated(alice.getUniqueId()));
        // A non-op running hreload gets the permission message, which now reads as edited.
        run(alice, "hreload");
        assertTrue(shown("[to Alice] No way"));
    }
}
