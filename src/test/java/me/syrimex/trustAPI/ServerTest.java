/*
 * Shared base for the server tests. start boots a Server in a per-test temporary folder, loads the
 * compiled plugin from target/classes and enables it, and every line the server prints lands in
 * out. run clears out first and returns a copy, so each result holds only what its own lines
 * printed.
 */
package me.syrimex.trustAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

abstract class ServerTest {

    @TempDir
    File folder;
    final List<String> out = new ArrayList<>();
    Server server;

    void start(boolean skript) throws Exception {
        server = new Server(folder, out::add, skript);
        server.load(new File("target/classes"));
        server.enable();
    }

    List<String> run(String... lines) throws Exception {
        out.clear();
        for (String line : lines) {
            server.line(line);
        }
        return List.copyOf(out);
    }

    static UUID id(String name) {
        return Bukkit.getOfflinePlayer(name).getUniqueId();
    }

    @AfterEach
    void stop() throws Exception {
        // stop can run after a start that threw or was never called.
        if (server != null) {
            server.stop();
        }
    }
}
