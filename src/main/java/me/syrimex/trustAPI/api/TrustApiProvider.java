/*
 * Looks up whichever TrustService is registered with the server's services manager, returning an
 * empty Optional when none is registered, for example before this plugin enables.
 */
package me.syrimex.trustAPI.api;

import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public final class TrustApiProvider {
    private TrustApiProvider() {}

    public static Optional<TrustService> get() {
        RegisteredServiceProvider<TrustService> registration = Bukkit.getServicesManager().getRegistration(TrustService.class);
        return Optional.ofNullable(registration).map(RegisteredServiceProvider::getProvider);
    }
}
