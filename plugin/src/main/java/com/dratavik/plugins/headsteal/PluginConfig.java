/*
 * Holds the plugin's settings as static fields that start with built-in defaults and are
 * overwritten when load reads the main configuration. Other classes read the fields directly, so
 * until load runs they see the defaults. colorize turns '&' codes in message text into chat colors
 * before sending.
 */
package com.dratavik.plugins.headsteal;

import java.util.ArrayList;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public final class PluginConfig {
    /**
     * Not set by load, so it keeps this text whatever the configuration holds.
     */
    public static String internalError = "Internal error report to developer !";
    /***************************************
     Mechanics Configuration
     ***************************************/
    public static boolean useBan = false;
    public static boolean showTotem = false;
    public static boolean showTotemReviver = false;
    public static boolean enableActionsOnDeath = false;
    /**
     * Commands that CommandRunner runs with {PLAYER_DEAD} and {PLAYER_KILLER} filled in. load
     * refills this same list object instead of replacing it.
     */
    public static ArrayList<String> actionsOnDeath = new ArrayList<String>();
    /**
     * load keeps this within 0 to 100.
     */
    public static int headDropPercentage = 100;

    /***************************************
     Messages Configuration
     ***************************************/
    public static String killMessage = "";
    /**
     * Message texts. PlayerCommands sends its messages only when the text is not "", so an empty
     * value silences that message.
     */
    public static String killByCommandMessage = "";
    public static String reviveMessage = "";
    public static String kickMessage = "";
    public static String kickByCommandMessage = "";
    public static String killedPlayerEscapedPercentage = "";
    public static String killerFailedPercentage = "";
    public static String escapeBroadcastPercentage = "";
    public static String playerNeverPlayed = "";
    public static String playerNotEliminated = "";
    public static String playerAlreadyEliminated = "";
    public static String playerStillEliminated = "";
    public static String nameOnHeadNotValid = "";
    public static String headBrokenCantBeFixed = "";
    public static String adminJoinOverride = "";
    public static String notAllowedToTpAfterDeath = "";
    public static String noPermission = "";

    /*
     * Function to load the config
     * */
    public static void load() {
        // Each call overwrites every field it sets below, so a reload replaces the earlier values.
        FileConfiguration config = HeadSteal.getMainConfig();

        /* Basic Functionalities */
        useBan = config.getBoolean("useBan");
        showTotem = config.getBoolean("show-totem");
        showTotemReviver = config.getBoolean("show-totem-reviver");
        enableActionsOnDeath = config.getBoolean("enable-actions-on-death");
        // Clearing first stops a second load from appending the commands again, and anyone holding
        // this list sees the new contents.
        actionsOnDeath.clear();
        actionsOnDeath.addAll(config.getStringList("actions-on-death"));

        /* Chance of head drop */
        int tempHeadDropPercentage = config.getInt("head-drop-percentage");
        if (tempHeadDropPercentage >= 0 && tempHeadDropPercentage <= 100) {
            headDropPercentage = tempHeadDropPercentage;
        } else {
            HeadSteal.logger.log(Level.WARNING, "head-drop-percentage is out of bounds. Supported 0 - 100. Default set to 100");
            headDropPercentage = 100;
        }

        killMessage = config.getString("kill-message");
        killByCommandMessage = config.getString("kill-by-command-message");
        reviveMessage = config.getString("revive-message");
        config.getString("revive-by-command-message");
        kickMessage = config.getString("kick-message");
        kickByCommandMessage = config.getString("kick-by-command-message");
        killedPlayerEscapedPercentage = config.getString("killed-player-escaped-percentage");
        killerFailedPercentage = config.getString("killer-failed-percentage");
        escapeBroadcastPercentage = config.getString("escape-broadcast-percentage");
        playerNeverPlayed = config.getString("player-never-played");
        playerNotEliminated = config.getString("player-not-eliminated");
        playerAlreadyEliminated = config.getString("player-already-eliminated");
        playerStillEliminated = config.getString("player-still-eliminated");
        nameOnHeadNotValid = config.getString("name-on-head-notvalid");
        headBrokenCantBeFixed = config.getString("head-broken-cant-be-fixed");
        adminJoinOverride = config.getString("admin-join-override");
        notAllowedToTpAfterDeath = config.getString("not-allowed-to-tp-after-death");
        noPermission = config.getString("no-permission");
    }

    /*
     * This function Colorizes the String given to it
     * */
    public static String colorize(String toColorize) {
        // An '&' followed by a valid color or format code becomes that code, so "&cDead" shows in
        // red; any other '&' is left as it is.
        return ChatColor.translateAlternateColorCodes('&', toColorize);
    }
}
