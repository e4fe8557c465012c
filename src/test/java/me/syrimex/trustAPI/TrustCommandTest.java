/*
 * Drives /trust through console lines on a fresh server where Alice, Bob and Carol have joined. It
 * checks the exact messages of add and remove and their errors, the contents of the list GUI, tab
 * completion, and that only the trust list GUI cancels clicks and drags. Messages sent to a player
 * carry a [name] prefix, while console output has none.
 */
package me.syrimex.trustAPI;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrustCommandTest extends ServerTest {

    @BeforeEach
    void join() throws Exception {
        start(true);
        run("join Alice", "join Bob", "join Carol");
    }

    @Test
    void addRemoveAndTheirErrors() throws Exception {
        // The console form takes the truster and then the trusted player, so trust add Bob Alice
        // makes Bob trust Alice. A player who names another truster is refused, and Dave, who is
        // offline, fails the online check.
        assertEquals(List.of("[Alice] Alice now trusts Bob.", "[Alice] Alice already trusts Bob.", "Bob now trusts Alice.",
                        "[Alice] Alice no longer trusts Bob.", "[Alice] Alice did not trust Bob.", "Bob no longer trusts Alice.",
                        "[Alice] Usage: /trust <add|remove|list> <optional player>", "[Alice] Unknown action: grant",
                        "Usage from console: /trust add <truster> <trusted>", "[Alice] Usage: /trust remove <player> [trusted]",
                        "[Alice] Both players must be online.", "[Bob] You can only change your own trusts.",
                        "[Carol] You can only change your own trusts."),
                run("Alice: /trust add Bob", "Alice: /trust add Bob", "trust add Bob Alice", "Alice: /trust remove Bob",
                        "Alice: /trust remove Bob", "trust remove Bob Alice", "Alice: /trust", "Alice: /trust grant",
                        "trust add Alice", "Alice: /trust remove Bob Carol Alice", "Alice: /trust add Dave",
                        "Bob: /trust add Alice Bob", "Carol: /trust remove Alice Bob"));
    }

    @Test
    void listShowsHeadsSortedByName() throws Exception {
        run("Alice: /trust add Carol", "Alice: /trust add Bob", "quit Carol");
        // Carol is added first and quits before the list is opened, yet her head shows second, so
        // the list is sorted by name and not limited to online players.
        assertEquals(List.of("Alice opened \"Trusted by Alice\", 9 slots", "  0: PLAYER_HEAD \"Bob's Head\"",
                "  1: PLAYER_HEAD \"Carol's Head\""), run("Alice: /trust list"));
        assertEquals("Bob opened \"Trusted by Alice\", 9 slots", run("Bob: /trust list Alice").get(0));
        assertEquals(List.of("Only players can open trust list GUI.", "[Bob] Usage: /trust list [player]"),
                run("trust list Alice", "Bob: /trust list A B"));
    }

    @Test
    void tabCompletion() throws Exception {
        // A trailing space asks for the next argument: add b offers only Bob, the console's
        // truster slot offers every online player, and nothing follows the player of list.
        assertEquals(List.of("tab: add, remove, list", "tab: Bob", "tab: Alice, Bob, Carol", "tab: "),
                run("tab Alice: /trust ", "tab Alice: /trust add b", "tab trust add Alice ", "tab Alice: /trust list Bob "));
    }

    @Test
    void onlyTheTrustListIsReadOnly() throws Exception {
        run("Alice: /trust list");
        assertEquals(List.of("click cancelled", "drag cancelled"), run("click Alice 0", "drag Alice"));
        Bukkit.getPlayerExact("Bob").openInventory(Bukkit.createInventory(null, 9, "Chest"));
        assertEquals(List.of("click allowed", "drag allowed"), run("click Bob 0", "drag Bob"));
    }
}
