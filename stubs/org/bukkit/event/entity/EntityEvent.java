// Stand-in for the Bukkit API: an event about one entity.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityEvent<T extends Entity> extends Event {
    private final T entity;

    public EntityEvent(T entity) {
        this.entity = entity;
    }

    public T getEntity() { return entity; }
}
