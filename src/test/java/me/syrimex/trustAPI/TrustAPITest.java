/*
 * Checks that a trust survives a restart through trusts.yml, and that the service is the same
 * object whether it is taken from the plugin, from TrustApiProvider or from the services manager.
 * It also checks TrustManager's rules directly, without a server.
 */
package me.syrimex.trustAPI;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.UUID;

import me.syrimex.trustAPI.api.TrustApiProvider;
import me.syrimex.trustAPI.api.TrustService;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class TrustAPITest extends ServerTest {

    @Test
    void theServiceAndTrustsYmlAcrossARestart() throws Exception {
        start(true);
        run("join Alice", "join Bob", "Alice: /trust add Bob");
        // Stopping disables the plugin, which has to clear the provider and write trusts.yml under
        // plugins/TrustAPI.
        server.stop();
        assertTrue(TrustApiProvider.get().isEmpty());
        String yml = Files.readString(folder.toPath().resolve("plugins/TrustAPI/trusts.yml"));
        assertTrue(yml.contains(id("Alice") + ": [" + id("Bob") + "]"), yml);

        // The second start reuses the same temporary folder, so the trust has to come back from
        // the file.
        start(true);
        TrustService service = ((TrustAPI) Bukkit.getPluginManager().getPlugin("TrustAPI")).getTrustService();
        assertSame(service, TrustApiProvider.get().orElseThrow());
        assertSame(service, Bukkit.getServicesManager().getRegistration(TrustService.class).getProvider());
        assertTrue(service.trusts(id("Alice"), id("Bob")));
    }

    @Test
    void trustManagerRules() {
        TrustManager manager = new TrustManager();
        int[] changes = {0};
        manager.setMutationListener(() -> changes[0]++);
        UUID alice = UUID.randomUUID();
        UUID bob = UUID.randomUUID();
        assertFalse(manager.trust(alice, alice));
        assertTrue(manager.trust(alice, bob));
        assertFalse(manager.trust(alice, bob));
        assertTrue(manager.untrust(alice, bob));
        assertEquals(0, manager.size());
        // Only the two calls that changed something fire the listener; self-trust and the repeated
        // trust do not.
        assertEquals(2, changes[0]);
    }
}
