/*
 * Checks that enabling the plug-in on a fresh temporary folder copies the bundled config.yml byte
 * for byte, creates the two data files, registers the head recipe and binds three commands to the
 * command handler. It also checks that an elimination and the victim's name persist across a
 * disable and a new enable. Each restart builds a new server on the same folder, so only what the
 * plug-in wrote to disk carries over. grid flattens a shaped recipe into nine material names so
 * that layouts compare as lists.
 */
package com.dratavik.plugins.headsteal;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EnableTest extends ServerTest {

    @Test
    void enableWritesDefaultsCreatesDataFilesRegistersRecipeAndBindsCommands() throws Exception {
        // restart, not start, is used here, so no config is written beforehand and the config.yml
        // compared below must come from the plug-in's own defaults.
        restart();

        Path folder = root.resolve("plugins/HeadSteal");
        assertArrayEquals(Files.readAllBytes(Path.of("src/main/resources/config.yml")), Files.readAllBytes(folder.resolve("config.yml")));
        assertTrue(Files.exists(folder.resolve("data/UUIDs.yml")));
        assertTrue(Files.exists(folder.resolve("data/Eliminated.yml")));

        ShapedRecipe recipe = server.getRecipes().get(0);
        assertEquals("headsteal:player_head", recipe.getKey().toString());
        assertEquals(Arrays.asList("DIAMOND_BLOCK", "NETHERITE_INGOT", "DIAMOND_BLOCK", "NETHERITE_INGOT", "TOTEM_OF_UNDYING",
                "NETHERITE_INGOT", "DIAMOND_BLOCK", "NETHERITE_INGOT", "DIAMOND_BLOCK"), grid(recipe));

        for (String command : new String[] {"hreload", "hrevive", "heliminate"}) {
            assertInstanceOf(CommandHandler.class, server.getPluginCommand(command).getExecutor());
        }
    }

    @Test
    void eliminatedStateAndNamesSurviveDisableAndEnable() throws Exception {
        start();
        Player alice = server.join("Alice");
        server.kill(alice, server.join("Bob"));
        server.disablePlugin(plugin);

        // This is a new server object, so the name lookup and the elimination below can only come
        // from files saved before the disable.
        restart();

        assertEquals(alice.getUniqueId().toString(), UuidRegistry.lookup("Alice"));
        assertTrue(EliminationStore.isEliminated(alice.getUniqueId()));
        server.dispatchCommand(server.getConsoleSender(), "hrevive Alice");
        assertTrue(shown("[broadcast] Alice Was Revived !"));
        assertEquals(GameMode.SURVIVAL, server.join("Alice").getGameMode());
    }

    /** The recipe's nine slots from the top left, "AIR" where a slot is empty. */
    static java.util.List<String> grid(ShapedRecipe recipe) {
        java.util.List<String> slots = new java.util.ArrayList<>();
        for (String row : recipe.getShape()) {
            for (char c : row.toCharArray()) {
                ItemStack item = recipe.getIngredientMap().get(c);
                slots.add(item == null ? Material.AIR.name() : item.getType().name());
            }
        }
        return slots;
    }
}
