// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import java.util.Collection;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit, this carries no potion entity or intensities.
 */
public class PotionSplashEvent extends Event {
    private final Collection<LivingEntity> affectedEntities;

    public PotionSplashEvent(Collection<LivingEntity> affectedEntities) {
        this.affectedEntities = affectedEntities;
    }

    public Collection<LivingEntity> getAffectedEntities() { return affectedEntities; }
}
