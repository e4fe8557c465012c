// Bukkit API stand-in, from TrustAPI's calls.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public final class ServicesManager {
    private final List<RegisteredServiceProvider<?>> registrations = new ArrayList<>();

    /**
     * Ignores priority, and getRegistration returns the first registration, whereas Bukkit returns
     * the one with the highest priority.
     */
    public <T> void register(Class<T> service, T provider, JavaPlugin plugin, ServicePriority priority) {
        registrations.add(new RegisteredServiceProvider<>(service, provider));
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) registrations.stream()
                .filter(registration -> registration.service() == service).findFirst().orElse(null);
    }

    public void unregister(Class<?> service, Object provider) {
        registrations.removeIf(registration -> registration.service() == service && registration.provider() == provider);
    }
}
