// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.event;

public abstract class Event {
}
