// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit;

public enum Material {
    PLAYER_HEAD
}
