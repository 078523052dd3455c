package com.dratavik.plugins.headsteal;

import java.io.StringReader;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public final class UpdateChecker {
    /**
     * Returns the latest version string, or null on any failure. Failures are only logged as a
     * warning. The request blocks, so callers run this off the main thread.
     */
    static String fetchLatestVersion() {
        try {
            ah response = ax.a("https://versions.example/v2/headsteal").a();
            if (response.c()) {
                final String jsonString = (String)response.d();
                v jsonElement = JsonParser.parse(new StringReader(jsonString));
                // Reads the version member of the top-level object. Any exception along the way is
                // caught below and gives null.
                final String version = jsonElement.d().members.get("version").b();
                return version;
            }
            else {
                HeadSteal.logger.warning("Failed to Check for Updates or No network connection !");
            }
        }
        catch (Exception e) {
            HeadSteal.logger.warning("Failed to Check for Updates or No network connection !");
        }

        return null;
    }

    /**
     * The whole check runs as an async task, so the network request never holds up the server
     * thread.
     */
    public static void checkForUpdates(final boolean playerJoin, final Player player) {
        new BukkitRunnable() {
            public final void run() {
                final String latestVersion = fetchLatestVersion();
                if (latestVersion == null)
                    return;


                //Versions String To Integer
                int currentVersion = Integer.parseInt(HeadSteal.plugin.getDescription().getVersion().replace(".", ""));
                int latest = Integer.parseInt(latestVersion.replace(".", ""));


                // Only equality is tested, so any difference in either direction is reported as
                // out of date.
                if (Objects.equals(currentVersion, latest)) {
                    HeadSteal.logger.info("===============================================");
                    HeadSteal.logger.info("HeadSteal Plugin is up to date !");
                    HeadSteal.logger.info("===============================================");
                } else {
                    HeadSteal.logger.warning(ChatColor.GREEN + "==========================================================================");
                    HeadSteal.logger.warning(ChatColor.GREEN  + "HeadSteal Plugin is out of date please update !");
                    HeadSteal.logger.warning(ChatColor.GREEN  + "Latest version:" + latestVersion + ChatColor.RESET+ ", " + ChatColor.RED +"Current version:" + HeadSteal.plugin.getDescription().getVersion());
                    HeadSteal.logger.warning(ChatColor.GREEN  + "Download latest at" + ChatColor.UNDERLINE + ChatColor.BLUE + " https://modrinth.com/plugin/headsteal");
                    HeadSteal.logger.warning(ChatColor.GREEN  + "==========================================================================");

                    if (playerJoin) {
                        // Sent 20 ticks after the join, about one second at 20 ticks per second.
                        new BukkitRunnable() {
                            public final void run() {
                                player.sendMessage("");
                                player.sendMessage("");
                                player.sendMessage(ChatColor.GREEN + "===================================================");
                                player.sendMessage(ChatColor.GREEN  + "HeadSteal Plugin is out of date please update !");
                                player.sendMessage(ChatColor.GREEN  + "Latest version:" + latestVersion + ChatColor.RESET+ ", " + ChatColor.RED +"Current version:" + HeadSteal.plugin.getDescription().getVersion());
                                player.sendMessage(ChatColor.GREEN  + "Download latest at" + ChatColor.UNDERLINE + ChatColor.BLUE + " https://modrinth.com/plugin/headsteal");
                                player.sendMessage(ChatColor.GREEN  + "===================================================");
                            }
                        }.runTaskLaterAsynchronously(HeadSteal.plugin, 20L);
                    }
                }
            }
        }.runTaskAsynchronously(HeadSteal.plugin);
    }
}
