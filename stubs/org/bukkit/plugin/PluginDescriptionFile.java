// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile extends FileConfiguration {
    /**
     * Unlike Bukkit, no required keys are checked.
     */
    public PluginDescriptionFile(InputStream in) { super(new Yaml().load(in), null); }

    public String getName() { return getString("name"); }
    public String getVersion() { return getString("version"); }
    public String getMain() { return getString("main"); }
    public Map<?, ?> getCommands() { return (Map<?, ?>) get("commands"); }
}
