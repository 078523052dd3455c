// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    UUID getUniqueId();

    String getName();

    boolean isOnline();

    /** The online player, or null while offline. */
    Player getPlayer();
}
