package com.dratavik.plugins.headsteal;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * HeadSteal loaded from target/classes and enabled on a stand-in server whose plugins folder is a
 * fresh temporary folder.
 */
abstract class ServerTest {
    @TempDir
    Path root;
    Server server;
    JavaPlugin plugin;

    /** Starts the server; each pair of arguments replaces a line of the default config.yml. */
    void start(String... configLines) throws Exception {
        String config = new String(Files.readAllBytes(Path.of("src/main/resources/config.yml")), StandardCharsets.UTF_8);
        for (int i = 0; i < configLines.length; i += 2) {
            config = config.replace(configLines[i], configLines[i + 1]);
        }
        writeConfig(config);
        restart();
    }

    /** A new server on the same folder, with the plug-in enabled. */
    void restart() throws Exception {
        server = new Server(root.toFile(), null);
        plugin = server.loadPlugin(new File("target/classes"));
        server.enablePlugin(plugin);
    }

    void writeConfig(String config) throws IOException {
        Path file = root.resolve("plugins/HeadSteal/config.yml");
        Files.createDirectories(file.getParent());
        Files.write(file, config.getBytes(StandardCharsets.UTF_8));
    }

    @AfterEach
    void stop() {
        if (plugin != null && plugin.isEnabled()) {
            server.disablePlugin(plugin);
        }
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    boolean shown(String line) {
        return server.getShown().contains(line);
    }

    /** Ticks (20 a second) until the condition holds, for at most 10 seconds. */
    void tickUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            server.tick();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean(), () -> "not shown in time; shown: " + server.getShown());
    }
}
