// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {
    private OfflinePlayer owningPlayer;

    public void setOwningPlayer(OfflinePlayer owningPlayer) { this.owningPlayer = owningPlayer; }
}
