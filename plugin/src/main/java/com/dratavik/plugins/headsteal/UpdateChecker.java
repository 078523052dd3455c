/*
 * Fetches version data from a remote service and compares it with the plugin's own version.
 * checkForUpdates runs the fetch in an asynchronous task. It logs either an out-of-date banner
 * with the latest version and download location, or an up-to-date banner, and can also message a
 * given player one second later. fetchVersionInfo returns a map with the keys version and
 * downloadUrl, or null after logging a warning.
 */
package com.dratavik.plugins.headsteal;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public final class UpdateChecker {

    public static HashMap<String,String> fetchVersionInfo()
    {
        try {
            Result<String> response;
            // An unsuccessful result is turned into an exception so that one catch handles it. Any
            // exception from parsing or reading members lands in the same catch, which logs a
            // warning and returns null.
            if(!(response = Requests.createGetRequest("https://plugins.headsteal.example/v2/headsteal").getResult()).isSuccess())
            {
                throw new Exception();
            }
            // Each field is read by parsing the same response text separately.
            String version = JsonParser.parse(new StringReader(response.getValue())).getAsJsonObject().getMember("version").getAsString();
            String downloadUrl = JsonParser.parse(new StringReader(response.getValue())).getAsJsonObject().getMember("downloadUrl").getAsString();
            HashMap<String,String> map;
            (map = new HashMap<>()).put("version",version);
            map.put("downloadUrl",downloadUrl);
            return map;
        }catch (Exception e)
        {
            HeadSteal.logger.warning("Failed to Check for Updates, No network connection !");
        }
        return null;
    }
    /**
     * Returns just the version member, or null after a logged warning when the request fails or
     * anything throws.
     */
    static String fetchLatestVersion() {
        try {
            Result<String> response = Requests.createGetRequest("https://versions.example/v2/headsteal").getResult();
            if (response.isSuccess()) {
                JsonElement jsonElement = JsonParser.parse(new StringReader(response.getValue()));
                return jsonElement.getAsJsonObject().members.get("version").getAsString();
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

    public static void checkForUpdates(boolean messageToPlayer, Player player)
    {
        // The request runs off the main thread, so joining operators are not held up by the
        // network call.
        new BukkitRunnable()
        {
            public final void run()
            {
                HashMap<String,String> versionInfo;
                // null means the fetch already failed and logged its warning, so nothing more is
                // reported.
                if((versionInfo = UpdateChecker.fetchVersionInfo()) == null)
                {
                    return;
                }
                if(versionInfo.isEmpty())
                {
                    return;
                }
                // Dots are removed and the rest is parsed as an integer, so 1.4.2 becomes 142; a
                // version containing letters makes parseInt throw inside this task.
                Integer current = Integer.parseInt(HeadSteal.plugin.getDescription().getVersion().replace(".",""));
                Integer remote = Integer.parseInt(versionInfo.get("version").replace(".",""));
                // Only equality is tested, so a difference in either direction logs the
                // out-of-date notice.
                if(!Objects.equals(current,remote))
                {
                    HeadSteal.logger.warning(ChatColor.GREEN+ "==========================================================================");
                    HeadSteal.logger.warning(ChatColor.GREEN + "HeadSteal Plugin is out of date please update !");
                    HeadSteal.logger.warning(ChatColor.GREEN + "Latest version:" + versionInfo.get("version") + ChatColor.RESET + ", " + ChatColor.RED + "Current version:" + HeadSteal.plugin.getDescription().getVersion());
                    HeadSteal.logger.warning(ChatColor.GREEN + "Download latest at " + ChatColor.UNDERLINE + ChatColor.BLUE + versionInfo.get("downloadUrl"));
                    HeadSteal.logger.warning(ChatColor.GREEN+ "==========================================================================");
                    if (messageToPlayer)
                    {

                            // Sent 20 ticks later (about one second at the normal tick rate), to
                            // the player captured from the enclosing call.
                            new BukkitRunnable()
                            {
                                public final void run()
                                {
                                    player.sendMessage("");
                                    player.sendMessage("");
                                    player.sendMessage(ChatColor.GREEN+ "===================================================");
                                    player.sendMessage(ChatColor.GREEN + "HeadSteal Plugin is out of date please update !");
                                    player.sendMessage(ChatColor.GREEN + "Latest version:" + versionInfo.get("version") + ChatColor.RESET + ", " + ChatColor.RED + "Current version:" + HeadSteal.plugin.getDescription().getVersion());
                                    player.sendMessage(ChatColor.GREEN + "Download latest at " + ChatColor.UNDERLINE + ChatColor.BLUE + versionInfo.get("downloadUrl"));
                                    player.sendMessage(ChatColor.GREEN+ "===================================================");
                                }
                            }.runTaskLaterAsynchronously(HeadSteal.plugin, 20L);
                    }
                }else{
                    // Reached when the remote and local numbers match, for example both 142.
                    HeadSteal.logger.info("===============================================");
                    HeadSteal.logger.info("HeadSteal Plugin is up to date !");
                    HeadSteal.logger.info("===============================================");
                }
            }
        }.runTaskAsynchronously(HeadSteal.plugin);
    }
}
