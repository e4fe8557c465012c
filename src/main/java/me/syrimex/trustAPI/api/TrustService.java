/*
 * Contract for one-way trust between players identified by UUID; the two mutators report whether
 * state changed.
 */
package me.syrimex.trustAPI.api;

import java.util.Set;
import java.util.UUID;

public interface TrustService {
    boolean trust(UUID truster, UUID toBeTrusted);

    boolean untrust(UUID truster, UUID toBeUntrusted);

    boolean trusts(UUID truster, UUID trusted);

    Set<UUID> getTrusted(UUID truster);
}
