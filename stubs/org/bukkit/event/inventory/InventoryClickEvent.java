// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.entity.EntityEvent;

/**
 * Unlike Bukkit, this is an entity event with no inventory view.
 */
public class InventoryClickEvent extends EntityEvent<HumanEntity> {
    public InventoryClickEvent(HumanEntity whoClicked) { super(whoClicked); }

    public HumanEntity getWhoClicked() { return getEntity(); }
}
