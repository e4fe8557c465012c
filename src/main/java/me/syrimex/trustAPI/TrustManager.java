/*
 * Keeps in memory which player UUIDs each player UUID trusts, as a map from truster to a
 * concurrent set of trusted ids. Trust and untrust fire the mutation listener only when a set
 * actually changed. replaceWith and snapshot move whole maps in and out without firing it, so
 * loading at startup does not cause a save.
 */
package me.syrimex.trustAPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.syrimex.trustAPI.api.TrustService;

public final class TrustManager implements TrustService {

    /**
     * untrust drops a truster whose set becomes empty, so size after such removals counts only
     * trusters with at least one entry.
     */
    private final Map<UUID, Set<UUID>> trusts = new ConcurrentHashMap<>();
    private Runnable mutationListener = () -> {};

    @Override
    public boolean trust(UUID truster, UUID toBeTrusted) {
        // Self-trust is refused and reported as no change.
        if (truster.equals(toBeTrusted)) {
            return false;
        }
        boolean changed = trusts.computeIfAbsent(truster, key -> ConcurrentHashMap.newKeySet()).add(toBeTrusted);
        if (changed) mutationListener.run();
        return changed;
    }

    @Override
    public boolean untrust(UUID truster, UUID toBeUntrusted) {
        Set<UUID> trustedSet = trusts.get(truster);
        if (trustedSet == null) return false;
        boolean removed = trustedSet.remove(toBeUntrusted);
        // Removing the last trusted id also removes the truster key, even when the id was not in
        // the set.
        if (trustedSet.isEmpty()) trusts.remove(truster);
        if (removed) mutationListener.run();
        return removed;
    }

    @Override
    public boolean trusts(UUID truster, UUID trusted) {
        return trusts.getOrDefault(truster, Collections.emptySet()).contains(trusted);
    }

    @Override
    public Set<UUID> getTrusted(UUID truster) {
        // The set is copied before wrapping, so later trust changes do not alter what the caller
        // holds.
        return Collections.unmodifiableSet(new HashSet<>(trusts.getOrDefault(truster, Collections.emptySet())));
    }

    public Map<UUID, Set<UUID>> snapshot() {
        Map<UUID, Set<UUID>> copy = new HashMap<>();
        for (Map.Entry<UUID, Set<UUID>> entry : trusts.entrySet()) {
            // Inner sets are copied too, so the caller can serialise or edit the result without
            // touching live state.
            copy.put(entry.getKey(), new HashSet<>(entry.getValue()));
        }
        return copy;
    }

    public void replaceWith(Map<UUID, Set<UUID>> loaded) {
        trusts.clear();
        for (Map.Entry<UUID, Set<UUID>> entry : loaded.entrySet()) {
            trusts.put(entry.getKey(), ConcurrentHashMap.newKeySet());
            trusts.get(entry.getKey()).addAll(entry.getValue());
        }
    }

    public int size() {
        return trusts.size();
    }

    public void setMutationListener(Runnable mutationListener) {
        this.mutationListener = Objects.requireNonNull(mutationListener, "mutationListener");
    }
}
