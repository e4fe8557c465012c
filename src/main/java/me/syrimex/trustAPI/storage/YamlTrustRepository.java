/*
 * Converts the trust map to and from trusts.yml in the plugin's data folder, with one top-level
 * truster UUID key per list of trusted UUID strings. load builds a new map from the file, and save
 * rewrites the whole file from the map it is given. Read and write errors are logged at SEVERE
 * rather than thrown.
 */
package me.syrimex.trustAPI.storage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.stream.Collectors;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * trusts.yml: one key per truster UUID, holding the list of trusted UUIDs.
 */
public final class YamlTrustRepository {

    private final JavaPlugin plugin;
    private final File file;

    public YamlTrustRepository(JavaPlugin plugin) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "trusts.yml");
    }

    public Map<UUID, Set<UUID>> load() {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // A missing file is not an error: the config stays empty and load returns an empty
            // map.
            if (file.exists()) {
                config.load(file);
            }
        } catch (IOException | InvalidConfigurationException e) {
            // A failed read is only logged, and the conversion below still runs on the config as
            // it stands.
            plugin.getLogger().log(Level.SEVERE, "Could not load " + file, e);
        }
        Map<UUID, Set<UUID>> trusts = new HashMap<>();
        for (String truster : config.getKeys(false)) {
            // Each key and each list entry must parse as a UUID, otherwise UUID.fromString throws
            // IllegalArgumentException, which load does not catch.
            trusts.put(UUID.fromString(truster),
                    config.getStringList(truster).stream().map(UUID::fromString).collect(Collectors.toSet()));
        }
        return trusts;
    }

    public void save(Map<UUID, Set<UUID>> trusts) {
        YamlConfiguration config = new YamlConfiguration();
        for (Map.Entry<UUID, Set<UUID>> entry : trusts.entrySet()) {
            // A truster with an empty set is written as an empty list and reads back as an empty
            // set.
            config.set(entry.getKey().toString(), entry.getValue().stream().map(UUID::toString).toList());
        }
        try {
            config.save(file);
        } catch (IOException e) {
            plugin.getLogger().log(Level.SEVERE, "Could not save " + file, e);
        }
    }
}
