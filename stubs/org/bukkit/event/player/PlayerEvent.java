// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityEvent;

/**
 * Unlike Bukkit, player events here are also entity events.
 */
public class PlayerEvent extends EntityEvent<Player> {
    public PlayerEvent(Player player) { super(player); }

    public Player getPlayer() { return getEntity(); }
}
