// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
