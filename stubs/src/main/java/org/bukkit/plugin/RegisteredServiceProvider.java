// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(Class<T> service, T provider) {
    public T getProvider() { return provider; }
}
