/*
 * Cancels every click and drag while the open view's top inventory belongs to a TrustListHolder,
 * so heads cannot be taken from or placed into the trust list view; other inventories are left
 * alone.
 */
package me.syrimex.trustAPI.command;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public final class TrustListGuiListener implements Listener {

    @EventHandler
    public void onTrustListClick(InventoryClickEvent event) {
        if (event.getView().getTopInventory().getHolder() instanceof TrustListHolder) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onTrustListDrag(InventoryDragEvent event) {
        if (event.getView().getTopInventory().getHolder() instanceof TrustListHolder) {
            event.setCancelled(true);
        }
    }
}
