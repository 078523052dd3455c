package com.dratavik.plugins.headsteal;

import java.util.ArrayList;

import org.bukkit.ChatColor;

/**
 * Values copied from config.yml by load(). Every string is empty until load runs. An empty message
 * is not sent, wherever callers check for it.
 */
public final class Settings {
    public static String internalErrorMessage = "Internal error report to developer !";
    public static boolean useBan = false;
    public static boolean showTotem = false;
    public static boolean showTotemReviver = false;
    public static ArrayList<String> actionsOnDeath = new ArrayList<>();
    public static String killMessage = "";
    public static String killByCommandMessage = "";
    public static String reviveMessage = "";
    public static String kickMessage = "";
    public static String kickByCommandMessage = "";
    public static String playerNeverPlayed = "";
    public static String playerNotEliminated = "";
    public static String playerAlreadyEliminated = "";
    public static String playerStillEliminated = "";
    public static String nameOnHeadNotValid = "";
    public static String headBrokenCantBeFixed = "";
    public static String adminJoinOverride = "";
    public static String notAllowedToTpAfterDeath = "";
    public static String noPermission = "";


    /**
     * Runs at enable and on every reload, after the config is reread. getString gives null for a
     * missing key, so the message keys must exist where callers test isEmpty().
     */
    public static void load() {
        Settings.useBan = HeadSteal.getMainConfig().getBoolean("useBan");
        Settings.showTotem = HeadSteal.getMainConfig().getBoolean("show-totem");
        Settings.showTotemReviver = HeadSteal.getMainConfig().getBoolean("show-totem-reviver");
        // The list is cleared and refilled in place instead of being replaced, so the same list
        // object is kept across reloads.
        actionsOnDeath.clear();
        actionsOnDeath.addAll(HeadSteal.getMainConfig().getStringList("actions-on-death"));
        Settings.killMessage = HeadSteal.getMainConfig().getString("kill-message");
        Settings.killByCommandMessage = HeadSteal.getMainConfig().getString("kill-by-command-message");
        Settings.reviveMessage = HeadSteal.getMainConfig().getString("revive-message");
        HeadSteal.getMainConfig().getString("revive-by-command-message");
        Settings.kickMessage = HeadSteal.getMainConfig().getString("kick-message");
        Settings.kickByCommandMessage = HeadSteal.getMainConfig().getString("kick-by-command-message");
        Settings.playerNeverPlayed = HeadSteal.getMainConfig().getString("player-never-played");
        Settings.playerNotEliminated = HeadSteal.getMainConfig().getString("player-not-eliminated");
        Settings.playerAlreadyEliminated = HeadSteal.getMainConfig().getString("player-already-eliminated");
        Settings.playerStillEliminated = HeadSteal.getMainConfig().getString("player-still-eliminated");
        Settings.nameOnHeadNotValid = HeadSteal.getMainConfig().getString("name-on-head-notvalid");
        Settings.headBrokenCantBeFixed = HeadSteal.getMainConfig().getString("head-broken-cant-be-fixed");
        Settings.adminJoinOverride = HeadSteal.getMainConfig().getString("admin-join-override");
        Settings.notAllowedToTpAfterDeath = HeadSteal.getMainConfig().getString("not-allowed-to-tp-after-death");
        Settings.noPermission = HeadSteal.getMainConfig().getString("no-permission");
    }

    /**
     * Turns '&' followed by a valid colour or format code into the section-sign code. For example
     * "&a[HeadSteal]" becomes "§a[HeadSteal]". An '&' before any other character is left as is.
     */
    public static String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
