package com.dratavik.plugins.headsteal;

import com.dratavik.plugins.headsteal.Command_Manager.CommandListener;
import com.dratavik.plugins.headsteal.Config_Manager.ConfigValues;
import com.dratavik.plugins.headsteal.Config_Manager.internal.Storage_Managers;
import com.dratavik.plugins.headsteal.Item_Manager.CustomHeadRecipe;
import com.dratavik.plugins.headsteal.Listeners.PlayerBlockPlaceOnGroundListener;
import com.dratavik.plugins.headsteal.Listeners.PlayerDeathListener;
import com.dratavik.plugins.headsteal.Listeners.PlayerOnJoinListener;
import com.dratavik.plugins.headsteal.Listeners.PlayerTeleportListener;
import com.dratavik.plugins.headsteal.libs.com.google.gson.JsonParser;
import com.dratavik.plugins.headsteal.libs.okhttp3.OkHttpClient;
import com.dratavik.plugins.headsteal.libs.okhttp3.Request;
import com.dratavik.plugins.headsteal.libs.okhttp3.Response;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Plugin entry point. The static plugin and logger fields are set only in onEnable, so the static
 * helpers below must not be called before the plugin is enabled.
 */
public final class HeadSteal extends JavaPlugin {
    public static HeadSteal plugin;
    public static Logger logger;

    //==========================================================================//
    // MANAGE ALL GLOBAL FUNCTIONS
    //==========================================================================//

    public static FileConfiguration getMainConfig(){
        return plugin.getConfig();
    }

    /**
     * Storage is reloaded before the config file. reqP must be non-null because it receives the
     * confirmation message.
     */
    public static void reloadPlugin(Player reqP){
        Storage_Managers.reload();
        plugin.reloadConfig();

        reqP.sendMessage("Reload Success !");
    }

    // debug output is disabled
    public static void debugLogger(String message){
    }

    /**
     * This is a blocking network call, so it is only run from the async task in onEnable. Any
     * failure, including a non-2xx response or no network, is logged and returns null.
     */
    public static String checkUpdate(){
        OkHttpClient client = new OkHttpClient();
        String url = "https://api.modrinth.com/v2/project/headsteal/version";
        Request request = new Request.Builder()
                .url(url)
                .build();

        try(Response response = client.newCall(request).execute()){
            if (!response.isSuccessful()) throw new Exception();
            assert response.body() != null;
            // Takes "version_number" from the first element of the returned JSON array. An empty
            // array throws, which the catch turns into null.
            return JsonParser.parseString(response.body().string()).getAsJsonArray().get(0).getAsJsonObject().get("version_number").getAsString();
        }catch (Exception e) {
            logger.warning("Failed to Check for Updates or No network connection !");
            return null;
        }
    }


    //==========================================================================//
    // MAIN
    //==========================================================================//

    @Override
    public void onEnable() {
        // Plugin startup logic
        plugin = this;
        // The logger is assigned before anything that logs, including the update task.
        logger = getLogger();
        logger.info("HeadSteal plugin Starting ...");

        // Config
        this.saveDefaultConfig();
        // Runs after saveDefaultConfig, so a config file exists before the values are read.
        ConfigValues.init();
        Storage_Managers.init();

        // Item init
        CustomHeadRecipe.init();

        // registering Event listeners
        getServer().getPluginManager().registerEvents(new PlayerBlockPlaceOnGroundListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerDeathListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerOnJoinListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerTeleportListener(), this);

        // registering command executors
        getCommand("hreload").setExecutor(new CommandListener());
        getCommand("hrevive").setExecutor(new CommandListener());
        getCommand("helimate").setExecutor(new CommandListener());

        // Try to check for update on startup
        new BukkitRunnable() {
            @Override
            public void run() {
                // Runs off the main thread so the HTTP request does not stall the server.
                String networkLatestVersion = checkUpdate();
                if(networkLatestVersion == null) return;

                // Versions are compared as integers after removing "-SNAPSHOT" and the dots, for
                // example "1.2.3-SNAPSHOT" becomes 123. Any other non-digit text makes parseInt
                // throw and ends the task with no log line.
                int current_version = Integer.parseInt(getDescription().getVersion().replace("-SNAPSHOT", "").replace(".", ""));
                int latest_version = Integer.parseInt(networkLatestVersion.replace("-SNAPSHOT", "").replace(".", ""));

                // An equal or lower remote version is reported as up to date.
                if(latest_version > current_version){
                    logger.warning("==============================================================");
                    logger.warning("HeadSteal Plugin is out of date please update !");
                    logger.warning("Current version:" + getDescription().getVersion() + " Latest version:" + networkLatestVersion);
                    logger.warning("Download latest at: https://modrinth.com/plugin/headsteal");
                    logger.warning("==============================================================");
                }else {
                    logger.info("=================================");
                    logger.info("HeadSteal Plugin is up to date !");
                    logger.info("=================================");
                }
            }
        }.runTaskAsynchronously(plugin);
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        Storage_Managers.shutdown();
    }
}
