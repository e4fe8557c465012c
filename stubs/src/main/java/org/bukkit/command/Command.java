// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.command;

public abstract class Command {
}
