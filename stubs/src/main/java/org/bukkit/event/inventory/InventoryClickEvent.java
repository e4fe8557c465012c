// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryInteractEvent {
    public InventoryClickEvent(InventoryView view) { super(view); }
}
