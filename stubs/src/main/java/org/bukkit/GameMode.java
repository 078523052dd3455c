// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
