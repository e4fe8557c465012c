// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends OfflinePlayer implements CommandSender {
    private InventoryView openInventory;

    public Player(UUID id, String name) { super(id, name); }

    @Override
    public void sendMessage(String message) { Bukkit.getServer().print("[" + getName() + "] " + message); }

    /**
     * Also prints the title, size and filled slots for the tests; Bukkit only shows the view to
     * the client.
     */
    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        Bukkit.getServer().print(getName() + " opened \"" + inventory.getTitle() + "\", " + inventory.getSize() + " slots");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                Bukkit.getServer().print("  " + slot + ": " + item.getType() + " \"" + item.getItemMeta().getDisplayName() + "\"");
            }
        }
        return openInventory;
    }

    public InventoryView getOpenInventory() { return openInventory; }
}
