/*
 * Runs each configured death command as the console, after filling in the dead and killing
 * players' names.
 */
package com.dratavik.plugins.headsteal;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandException;

public final class CommandRunner {

    public static void runDeathCommands(String killerPlayerName, String deadPlayerName) {
        PluginConfig.actionsOnDeath.forEach((runnableCommand) -> {
            // Every occurrence of each placeholder is replaced, so "ban {PLAYER_DEAD}" with dead
            // player Steve becomes "ban Steve".
            runnableCommand = runnableCommand.replace("{PLAYER_DEAD}", deadPlayerName);
            runnableCommand = runnableCommand.replace("{PLAYER_KILLER}", killerPlayerName);
            try {
                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), runnableCommand);
            } catch (CommandException errEx) {
                // The failure is logged and the loop goes on, so one bad command does not stop the
                // ones after it.
                HeadSteal.logger.log(Level.SEVERE, errEx.getMessage());
            }
        });
    }
}
