// Stand-in for the Bukkit API: a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private static Server loadingServer;
    private static PluginDescriptionFile loadingDescription;

    private final Server server = loadingServer;
    private final PluginDescriptionFile description = loadingDescription;
    private final Logger logger = Logger.getLogger(description.getName());
    private final Path configFile = server.getPluginsFolder().toPath().resolve(description.getName()).resolve("config.yml");
    private FileConfiguration config;

    {
        // Unlike Bukkit, which reads the file on the first getConfig, this reads it at
        // construction.
        reloadConfig();
    }

    public static JavaPlugin load(Server server, PluginDescriptionFile description) throws ReflectiveOperationException {
        loadingServer = server;
        loadingDescription = description;
        return (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
    }

    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }
    public Logger getLogger() { return logger; }

    public FileConfiguration getConfig() { return config; }

    public void reloadConfig() {
        try (InputStream defaults = getClass().getResourceAsStream("/config.yml");
                InputStream saved = Files.exists(configFile) ? Files.newInputStream(configFile) : null) {
            // Unlike Bukkit, which logs bad YAML and keeps an empty configuration, a parse error
            // propagates here.
            config = new FileConfiguration(saved == null ? null : new Yaml().load(saved), new Yaml().load(defaults));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
            if (!Files.exists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(defaults, configFile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {}
    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
