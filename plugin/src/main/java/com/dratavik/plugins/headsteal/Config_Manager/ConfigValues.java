/*
 * Holds the plugin's message texts and feature flags as static fields, filled from the main config
 * by init and read by PlayerManager when players are eliminated or revived.
 */
package com.dratavik.plugins.headsteal.Config_Manager;

import com.dratavik.plugins.headsteal.HeadSteal;

public class ConfigValues {
    public static String InternalError = "Internal error report to developer !";
    /**
     * PlayerManager checks for the literal string "false" and sends no message when it finds it,
     * so these defaults keep every message off until init runs.
     */
    public static String PlayerDeathMessage = "false";
    public static String PlayerDeathByCommandMessage = "false";
    public static String PlayerReviveMessage = "false";
    public static String PlayerReviveByCommandMessage = "false";
    public static String PlayerKickMessage = "false";
    public static String PlayerKickByCommandMessage = "false";
    public static boolean EliminateUsesBan = false;
    public static boolean PlayerBeingRevivedTotemEffect = false;
    public static boolean PlayerBeingRevivedByTotemEffect = false;

    // init is running in HeadSteal
    public static void init(){
        // Each message is the toString of the raw config value, so a config entry written as the
        // boolean false also becomes the "false" string that turns the message off.
        PlayerReviveMessage = HeadSteal.getMainConfig().get("revive_message").toString();
        PlayerReviveByCommandMessage = HeadSteal.getMainConfig().get("revive_by_command_message").toString();
        PlayerDeathMessage = HeadSteal.getMainConfig().get("death_message").toString();
        PlayerDeathByCommandMessage = HeadSteal.getMainConfig().get("death_by_command_message").toString();
        PlayerKickMessage = HeadSteal.getMainConfig().get("kick_message").toString();
        PlayerKickByCommandMessage = HeadSteal.getMainConfig().get("kick_by_command_message").toString();

        // getBoolean yields false for an absent key, which leaves that feature off.
        EliminateUsesBan = HeadSteal.getMainConfig().getBoolean("useBan");
        PlayerBeingRevivedTotemEffect = HeadSteal.getMainConfig().getBoolean("show_totem");
        PlayerBeingRevivedByTotemEffect = HeadSteal.getMainConfig().getBoolean("show_totem_reviver");
    }

    @Deprecated
    public static String internal_report_to_developer(){
        return "Internal error report to developer !";
    }
}
