// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityTargetEvent extends EntityEvent<Entity> {
    public EntityTargetEvent(Entity target) { super(target); }

    /**
     * Unlike Bukkit, the target and the targeting entity are the same object.
     */
    public Entity getTarget() { return getEntity(); }
}
