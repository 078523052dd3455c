// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.command;

public interface CommandExecutor {
    /** Returning false makes the server show the command's usage to the sender. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
