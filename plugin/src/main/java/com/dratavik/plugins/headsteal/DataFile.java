package com.dratavik.plugins.headsteal;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public final class DataFile {
    private final String name;
    private File file;
    public FileConfiguration config;

    // Data file stored as data/<name>.yml
    public DataFile(String name) {
        this.name = name;
    }

    /*
     * Loads the file, creating it first if it does not exist
     * */
    public final void load() {
        // The path is set only here, so load must run before save or reload, which both use file.
        file = new File(HeadSteal.plugin.getDataFolder(), "data/" + name + ".yml");

        if (!file.exists()) {
            try {
                //create directory and file if not exist
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                HeadSteal.logger.log(Level.SEVERE, "Couldn't create data file !", e);
            }
        }
        // config stays null until this runs, and the stores read it through this field.
        config = YamlConfiguration.loadConfiguration(file);
    }

    public final void save() {
        try {
            // A failed save is logged, and the data stays unsaved until the next save.
            config.save(file);
        } catch (IOException e) {
            HeadSteal.logger.log(Level.SEVERE, "Couldn't save to data file !", e);
        }
    }

    /**
     * Replaces config with the file's contents, dropping any unsaved changes.
     */
    public final void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
