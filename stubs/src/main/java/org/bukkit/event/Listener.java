// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.event;

public interface Listener {
}
