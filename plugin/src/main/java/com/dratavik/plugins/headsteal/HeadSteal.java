package com.dratavik.plugins.headsteal;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class HeadSteal extends JavaPlugin {

    /**
     * Null until onEnable runs, so static helpers such as getMainConfig cannot be used before the
     * plugin is enabled.
     */
    public static HeadSteal plugin;
    public static Logger logger;



    public static FileConfiguration getMainConfig() {
        return HeadSteal.plugin.getConfig();
    }


    /**
     * The config must be reread before PluginConfig.load copies values out of it. Otherwise
     * PluginConfig keeps the old values.
     */
    public static void reloadPlugin(CommandSender sender) {
        DataFiles.reloadAll();
        HeadSteal.plugin.reloadConfig();
        PluginConfig.load();

        sender.sendMessage(PluginConfig.colorize("&a[HeadSteal]: Reload Success !"));
    }

    public static void debugLogger(String message) {}

    @Override
    public final void onEnable() {
        HeadSteal.plugin = this;
        HeadSteal.logger = this.getLogger();
        logger.info("HeadSteal plugin Starting ...");


        //Load Configs
        saveDefaultConfig();
        // saveDefaultConfig writes config.yml only when it is missing. It has to run before
        // PluginConfig.load reads the config.
        PluginConfig.load();

        DataFiles.initialize();
        //Prepare Recipes
        HeadRecipeManager.register();

        //Event Listeners
        this.getServer().getPluginManager().registerEvents(new HeadPlaceListener(), this);
        this.getServer().getPluginManager().registerEvents(new PlayerDeathListener(), this);
        this.getServer().getPluginManager().registerEvents(new JoinListener(), this);
        this.getServer().getPluginManager().registerEvents(new TeleportListener(), this);
        this.getServer().getPluginManager().registerEvents(new LoginListener(), this);

        //Commands
        getCommand("hreload").setExecutor(new CommandHandler());
        // CommandHandler has no fields, so separate instances behave the same as one shared
        // instance.
        getCommand("hrevive").setExecutor(new CommandHandler());
        getCommand("heliminate").setExecutor(new CommandHandler());


        //Scan UpdateChecker
        UpdateChecker.checkForUpdates(false, null);
    }

    @Override
    public final void onDisable() {
        DataFiles.saveAll();
    }
}
