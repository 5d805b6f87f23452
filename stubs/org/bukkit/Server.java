// Stand-in for a Bukkit server, with a console on standard input.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final List<Player> players = new ArrayList<>();
    private final CommandSender console = System.out::println;
    private JavaPlugin plugin;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.enablePlugin();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            server.dispatchCommand(server.console, line);
        }
        server.plugin.onDisable();
    }

    public void enablePlugin() throws ReflectiveOperationException {
        plugin = JavaPlugin.load(this, new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")));
        plugin.onEnable();
    }

    public File getPluginsFolder() { return pluginsFolder; }
    public PluginManager getPluginManager() { return pluginManager; }
    public CommandSender getConsoleSender() { return console; }

    public Player join(String name, boolean op, String... permissions) {
        Player player = new Player(this, name, op, permissions);
        players.add(player);
        return player;
    }

    /**
     * Unlike Bukkit, this returns no recipient count.
     */
    public void broadcastMessage(String message) {
        players.forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    /**
     * Unlike Bukkit, this returns nothing, ignores the result of onCommand (Bukkit shows usage on
     * false) and passes an empty Command rather than the registered one.
     */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        if (plugin.getDescription().getCommands().containsKey(words[0].toLowerCase())) {
            plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            sender.sendMessage("Unknown command: " + words[0]);
        }
    }
}
