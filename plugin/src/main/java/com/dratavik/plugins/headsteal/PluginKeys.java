package com.dratavik.plugins.headsteal;

import org.bukkit.NamespacedKey;

/**
 * The PluginKeys class provides the NamespacedKeys used within the HeadSteal plugin.
 */
public final class PluginKeys {
    /**
     * A new key is built on each call but compares equal by namespace and name. The key strings
     * must stay fixed, or heads already tagged stop being recognised.
     */
    public static NamespacedKey getReviveKey()
    {
        return new NamespacedKey(HeadSteal.plugin,"isResHead");
    }
    public static NamespacedKey getPlayerHeadKey()
    {
        return new NamespacedKey(HeadSteal.plugin,"player_head");
    }
}
