// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityRegainHealthEvent extends EntityEvent<Entity> {
    public EntityRegainHealthEvent(Entity entity) { super(entity); }
}
