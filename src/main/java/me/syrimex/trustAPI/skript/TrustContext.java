/*
 * Static holder that hands the trust service from SkriptHook to the Skript effect and condition.
 */
package me.syrimex.trustAPI.skript;

import me.syrimex.trustAPI.api.TrustService;

final class TrustContext {

    private static TrustService service;

    private TrustContext() {
    }

    static void setService(TrustService service) {
        TrustContext.service = service;
    }

    static TrustService getService() {
        // Throws rather than returning null if setService was never called.
        if (service == null) {
            throw new IllegalStateException("TrustService is not initialized");
        }
        return service;
    }
}
