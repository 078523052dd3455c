/*
 * Wraps one YAML file under the plugin's data folder: setup creates and loads it, get exposes the
 * in-memory configuration for edits, save writes those edits back and reload replaces them with
 * the file's contents. Until setup runs, get returns null and save cannot work.
 */
package com.dratavik.plugins.headsteal.Config_Manager.internal;

import com.dratavik.plugins.headsteal.HeadSteal;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class AbstractStorage {
    private final String filename;
    private File file;
    private FileConfiguration dataConfig;

    public AbstractStorage(String filename) {
        this.filename = filename;
    }

    public void setup() {
        // For filename "UUIDs" this resolves to data/UUIDs.yml inside the data folder.
        file = new File(HeadSteal.plugin.getDataFolder(), "data/" + filename + ".yml");

        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        dataConfig = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration get() {
        return dataConfig;
    }

    public void save(){
        try {
            dataConfig.save(file);
        }catch (IOException e){
            HeadSteal.logger.log(Level.SEVERE,"Couldn't save to data file !");
        }
    }

    public void reload() {
        // Any unsaved in-memory changes are discarded.
        dataConfig = YamlConfiguration.loadConfiguration(file);
    }
}
