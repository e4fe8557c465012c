/*
 * Registers the trust effect and condition with Skript when the Skript plugin is present, storing
 * the trust service in TrustContext first so the registered syntax can reach it.
 */
package me.syrimex.trustAPI.skript;

import ch.njol.skript.Skript;

import me.syrimex.trustAPI.api.TrustService;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class SkriptHook {

    private SkriptHook() {
    }

    public static void register(JavaPlugin plugin, TrustService trustService) {
        if (Bukkit.getPluginManager().getPlugin("Skript") == null) {
            plugin.getLogger().info("Skript not found. Skipping Skript syntax registration.");
            return;
        }

        // This must run before any script uses the syntax, since TrustContext.getService throws
        // while no service is set.
        TrustContext.setService(trustService);
        Skript.registerEffect(
                EffectMakeTrust.class,
                "make %player% trust %player%",
                "make %player% to trust %player%",
                "make %player% not trust %player%"
        );
        Skript.registerCondition(
                ConditionTrusts.class,
                "%player% trusts %player%",
                "%player% trust %player%"
        );
        plugin.getLogger().info("Skript hooks registered.");
    }
}
