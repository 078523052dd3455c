// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.command;

public class CommandException extends RuntimeException {
    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
