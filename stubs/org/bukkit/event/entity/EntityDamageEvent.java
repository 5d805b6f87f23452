// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent<Entity> {
    public EntityDamageEvent(Entity entity) { super(entity); }
}
