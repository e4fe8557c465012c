// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit;

import java.util.UUID;

/**
 * A plain class with a constructor here, unlike Bukkit's OfflinePlayer interface.
 */
public class OfflinePlayer {
    private final UUID id;
    private final String name;

    public OfflinePlayer(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getUniqueId() { return id; }

    public String getName() { return name; }
}
