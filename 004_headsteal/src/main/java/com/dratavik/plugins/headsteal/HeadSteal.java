package com.dratavik.plugins.headsteal;

import com.dratavik.plugins.headsteal.Config_Manager.internal.Storage_Managers;
import com.dratavik.plugins.headsteal.Item_Manager.CustomHeadRecipe;
import com.dratavik.plugins.headsteal.Listeners.ItemPlaceOnGroundListener;
import com.dratavik.plugins.headsteal.Listeners.PlayerDeathListener;
import com.dratavik.plugins.headsteal.Listeners.PlayerOnJoinListener;
import com.dratavik.plugins.headsteal.Listeners.PlayerTeleportListener;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public final class HeadSteal extends JavaPlugin {
    public static HeadSteal plugin;
    public static Logger logger;
    @Override
    public void onEnable() {
        // Plugin startup logic
        plugin = this;
        logger = this.getLogger();
        // plugin and logger must be set before this: storage setup reads the data folder through
        // HeadSteal.plugin. Storage loads before the listeners are registered, since they read
        // YAML data that stays null until setup runs.
        Storage_Managers.init();
        CustomHeadRecipe.init();
        this.getServer().getPluginManager().registerEvents(new ItemPlaceOnGroundListener(),this);
        this.getServer().getPluginManager().registerEvents(new PlayerOnJoinListener(),this);
        this.getServer().getPluginManager().registerEvents(new PlayerDeathListener(),this);
        this.getServer().getPluginManager().registerEvents(new PlayerTeleportListener(),this);
    }

    /**
     * Writes both data files back on shutdown.
     */
    @Override
    public void onDisable() {
        // Plugin shutdown logic
        Storage_Managers.shutdown();

    }
}
