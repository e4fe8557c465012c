/*
 * Checks the Skript effect and condition through skript console lines, and checks that the plugin
 * still provides its service when Skript is absent.
 */
package me.syrimex.trustAPI;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import me.syrimex.trustAPI.api.TrustApiProvider;
import me.syrimex.trustAPI.api.TrustService;

import org.junit.jupiter.api.Test;

class SkriptTest extends ServerTest {

    @Test
    void effectAndCondition() throws Exception {
        start(true);
        run("join Alice", "join Bob");
        TrustService service = TrustApiProvider.get().orElseThrow();
        // Only the condition lines print true or false and the effect lines print nothing; the
        // effect naming Dave, who never joined, adds no trust, as the next assertion shows.
        assertEquals(List.of("true", "false", "false"), run("skript make Alice trust Bob", "skript Alice trusts Bob",
                "skript Bob trust Alice", "skript make Alice trust Dave", "skript Alice trusts Dave"));
        assertEquals(Set.of(id("Bob")), service.getTrusted(id("Alice")));
        run("skript make Alice not trust Bob");
        assertFalse(service.trusts(id("Alice"), id("Bob")));
    }

    @Test
    void withoutSkriptTheHookIsSkipped() throws Exception {
        start(false);
        // The skip notice has to be the first line printed during start.
        assertEquals("[INFO] [TrustAPI] Skript not found. Skipping Skript syntax registration.", out.get(0));
        assertTrue(TrustApiProvider.get().isPresent());
    }
}
