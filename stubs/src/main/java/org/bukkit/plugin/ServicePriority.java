// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
