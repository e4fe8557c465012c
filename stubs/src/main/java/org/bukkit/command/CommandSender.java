// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
