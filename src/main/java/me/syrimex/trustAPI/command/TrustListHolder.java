/*
 * Tags an inventory made with this holder; getInventory returns null until setInventory is given
 * the inventory built from it.
 */
package me.syrimex.trustAPI.command;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Marks a trust-list GUI, which TrustListGuiListener keeps read-only.
 */
public final class TrustListHolder implements InventoryHolder {

    private Inventory inventory;

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
