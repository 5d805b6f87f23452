// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;

public class FoodLevelChangeEvent extends EntityEvent<HumanEntity> {
    public FoodLevelChangeEvent(HumanEntity entity) { super(entity); }
}
