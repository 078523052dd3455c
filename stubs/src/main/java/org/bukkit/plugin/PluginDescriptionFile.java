// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A plug-in's plugin.yml: name, version, main class and the commands with their usage. */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, String> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(InputStream in) {
        Map<?, ?> yaml = new Yaml().load(in);
        name = String.valueOf(yaml.get("name"));
        version = String.valueOf(yaml.get("version"));
        main = String.valueOf(yaml.get("main"));
        if (yaml.get("commands") instanceof Map) {
            ((Map<?, ?>) yaml.get("commands")).forEach((command, values) -> {
                Object usage = values instanceof Map ? ((Map<?, ?>) values).get("usage") : null;
                commands.put(String.valueOf(command), usage == null ? "" : usage.toString());
            });
        }
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    /** Each command's name and usage ("" where plugin.yml gives none). */
    public Map<String, String> getCommands() {
        return commands;
    }
}
