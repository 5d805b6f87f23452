// Stand-in for the Bukkit API: a player who keeps its messages.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Player extends HumanEntity implements CommandSender {
    private final Server server;
    private final String name;
    private final boolean op;
    private final List<String> permissions;
    private final List<String> messages = new ArrayList<>();

    public Player(Server server, String name, boolean op, String... permissions) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.permissions = Arrays.asList(permissions);
    }

    public boolean isOp() { return op; }
    /**
     * Unlike Bukkit, where ops get op-default permissions, op is ignored here and only the listed
     * nodes count.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
    public List<String> getMessages() { return messages; }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public void chat(String line) {
        boolean command = line.startsWith("/");
        Event event = command ? new PlayerCommandPreprocessEvent(this) : new AsyncPlayerChatEvent(this);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        if (command) {
            server.dispatchCommand(this, line.substring(1));
        } else {
            server.broadcastMessage("<" + name + "> " + line);
        }
    }
}
