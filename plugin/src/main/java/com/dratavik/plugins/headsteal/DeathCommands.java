package com.dratavik.plugins.headsteal;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandException;

public final class DeathCommands {
    public DeathCommands() {}

    /**
     * Runs each actions-on-death line as a console command after filling in the placeholders. A
     * failing command is logged, and the remaining lines still run.
     */
    public static void runKillCommands(final String killer, final String dead) {
        Settings.actionsOnDeath.forEach(str -> {
            String finalStr = str.replace("{PLAYER_DEAD}", dead);
            finalStr = finalStr.replace("{PLAYER_KILLER}", killer);
            try {
                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), finalStr);
            } catch (CommandException ce) {
                HeadSteal.logger.log(Level.SEVERE, ce.getMessage());
            }
        });
    }
}
