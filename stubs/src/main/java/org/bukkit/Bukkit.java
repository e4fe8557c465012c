// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static ServicesManager getServicesManager() { return server.getServicesManager(); }
    public static Player getPlayerExact(String name) { return server.online.get(name.toLowerCase(Locale.ROOT)); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.online.values(); }
    public static OfflinePlayer getOfflinePlayer(UUID id) { return new OfflinePlayer(id, server.names.get(id.toString())); }

    /**
     * Always gives the name's offline-mode UUID, whereas Bukkit may look the name up online.
     */
    public static OfflinePlayer getOfflinePlayer(String name) { return new OfflinePlayer(Server.offlineId(name), name); }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }
}
