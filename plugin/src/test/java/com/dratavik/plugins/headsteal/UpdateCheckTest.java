/*
 * Tests the update check against a local HTTPS service that serves a version document from the
 * temporary folder, and tests the plug-in's JSON parser. An older plug-in version is logged with a
 * download line; after an operator joins, it is logged again and sent to them twenty ticks later.
 * A matching version is logged as up to date, and an absent service as a network failure. Results
 * are awaited with tickUntil, which ticks and sleeps for up to ten seconds.
 */
package com.dratavik.plugins.headsteal;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpsServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.VersionService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The update check against the version service stand-in, and the JSON rules it rests on. */
class UpdateCheckTest extends ServerTest {
    /**
     * The log line expected when the service offers 1.1 and the plug-in reports 1.0.
     */
    private static final String LATEST = "[WARNING] [HeadSteal] Latest version:1.1, Current version:1.0";
    private HttpsServer service;

    private void serve(String version) throws Exception {
        Path file = root.resolve("versions/v2/headsteal");
        Files.createDirectories(file.getParent());
        Files.write(file, ("{\"version\": \"" + version + "\", \"downloadUrl\": \"https://plugins.headsteal.example/dl\"}")
                .getBytes(StandardCharsets.UTF_8));
        // The document sits under versions/v2/headsteal in the folder the service serves on port
        // 443; its keystore file is named by the versions.keystore system property.
        service = VersionService.start(new File(System.getProperty("versions.keystore")), root.resolve("versions").toFile(), 443);
    }

    @AfterEach
    void stopService() {
        if (service != null) {
            // stop(0) closes the service without waiting for open exchanges.
            service.stop(0);
        }
    }

    private long count(String line) {
        return server.getShown().stream().filter(line::equals).count();
    }

    @Test
    void outOfDateIsLoggedAndSentToAnOpTwentyTicksAfterJoining() throws Exception {
        serve("1.1");
        start();
        tickUntil(() -> shown("[WARNING] [HeadSteal] Download latest at https://plugins.headsteal.example/dl"));
        assertTrue(shown(LATEST));

        server.getOfflinePlayer("Admin").setOp(true);
        server.join("Admin");
        // A count of 2 means the join logged the version line a second time.
        tickUntil(() -> count(LATEST) == 2);
        // After 19 more ticks Admin has still not been told, so the message to Admin comes at
        // least twenty ticks after the join.
        ticks(19);
        assertFalse(shown("[to Admin] Latest version:1.1, Current version:1.0"));
        tickUntil(() -> shown("[to Admin] Download latest at https://plugins.headsteal.example/dl"));
        assertTrue(shown("[to Admin] Latest version:1.1, Current version:1.0"));
    }

    @Test
    void theSameVersionIsLoggedUpToDate() throws Exception {
        serve("1.0");
        start();
        tickUntil(() -> shown("[INFO] [HeadSteal] HeadSteal Plugin is up to date !"));
    }

    @Test
    void withoutTheServiceTheFailureIsLogged() throws Exception {
        // serve is not called, so nothing answers and the check has to fail.
        start();
        tickUntil(() -> shown("[WARNING] [HeadSteal] Failed to Check for Updates, No network connection !"));
    }

    @Test
    void parserRejectsTrailingContentAndMalformedTextAndReadsNestedMembers() {
        assertThrows(JsonException.class, () -> JsonParser.parse(new StringReader("{\"version\": \"1.1\"} x")));
        JsonException malformed = assertThrows(JsonException.class, () -> JsonParser.parse(new StringReader("{\"version\" \"1.1\"}")));
        // assertThrows also accepts subclasses, so the exact class is checked separately for the
        // text missing its colon.
        assertEquals(JsonException.class, malformed.getClass());
        JsonObject document = JsonParser.parse(new StringReader("{\"a\": {\"b\": \"c\", \"n\": [2]}}")).getAsJsonObject();
        assertEquals("c", document.getMember("a").getAsJsonObject().getMember("b").getAsString());
        assertEquals(2, document.getMember("a").getAsJsonObject().getMember("n").getAsNumber().intValue());
    }
}
