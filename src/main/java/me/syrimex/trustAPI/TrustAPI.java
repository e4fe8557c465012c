/*
 * Wires the trust store into the server at startup: the repository's loaded map seeds an in-memory
 * manager, each successful trust change triggers a full save, and the manager is published as the
 * TrustService that other plugins can look up. The /trust command and the Skript hook both receive
 * that one manager instance, and the GUI listener is registered alongside them. On shutdown a
 * final snapshot is saved and the service registration is removed.
 */
package me.syrimex.trustAPI;

import java.util.Objects;

import me.syrimex.trustAPI.api.TrustService;
import me.syrimex.trustAPI.command.TrustCommand;
import me.syrimex.trustAPI.command.TrustListGuiListener;
import me.syrimex.trustAPI.skript.SkriptHook;
import me.syrimex.trustAPI.storage.YamlTrustRepository;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Developer API: inject {@link TrustService} via Bukkit's {@link org.bukkit.plugin.ServicesManager}.
 * <pre>{@code
 * RegisteredServiceProvider<TrustService> reg = getServer().getServicesManager().getRegistration(TrustService.class);
 * if (reg != null) {
 *     TrustService trust = reg.getProvider();
 * }
 * }</pre>
 */
public final class TrustAPI extends JavaPlugin {

    private TrustManager trustManager;
    private YamlTrustRepository repository;

    @Override
    public void onEnable() {
        repository = new YamlTrustRepository(this);
        trustManager = new TrustManager();
        // Seeding happens before the service is registered, so other plugins that look it up get
        // the loaded data rather than an empty store.
        trustManager.replaceWith(repository.load());
        // Each change writes the whole snapshot, not just the changed pair.
        trustManager.setMutationListener(() -> repository.save(trustManager.snapshot()));
        getServer().getServicesManager().register(TrustService.class, trustManager, this, ServicePriority.Normal);

        TrustCommand trustCommand = new TrustCommand(trustManager);
        // Enabling fails with this message if plugin.yml declares no trust command.
        PluginCommand command = Objects.requireNonNull(getCommand("trust"), "trust command missing in plugin.yml");
        command.setExecutor(trustCommand);
        command.setTabCompleter(trustCommand);
        getServer().getPluginManager().registerEvents(new TrustListGuiListener(), this);
        SkriptHook.register(this, trustManager);

        getLogger().info("TrustAPI enabled with " + trustManager.size() + " truster entries loaded.");
    }

    @Override
    public void onDisable() {
        if (trustManager != null && repository != null) {
            repository.save(trustManager.snapshot());
        }
        getServer().getServicesManager().unregister(TrustService.class, trustManager);
    }

    /**
     * Returns the same instance that is registered with the services manager.
     */
    public TrustService getTrustService() {
        return trustManager;
    }
}
