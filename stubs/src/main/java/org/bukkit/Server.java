// Bukkit server stand-in, from TrustAPI's calls.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Consumer;

import ch.njol.skript.Skript;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    private final File folder;
    private final Consumer<String> out;
    final Map<String, String> names = new TreeMap<>();
    final Map<String, Player> online = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public Server(File folder, Consumer<String> out, boolean skript) throws IOException {
        this.folder = folder;
        this.out = out;
        Bukkit.server = this;
        File cache = new File(folder, "usercache.yml");
        if (cache.exists()) {
            names.putAll(new Yaml().<Map<String, String>>load(Files.readString(cache.toPath())));
        }
        if (skript) {
            add("Skript", new Skript(), Map.of());
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out::println, !List.of(args).contains("--no-skript"));
        new File("plugins").mkdirs();
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.load(jar);
        }
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.isBlank()) {
                server.line(line.stripLeading());
            }
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    public void load(File pluginFile) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, PluginCommand> declared = new HashMap<>();
        for (String name : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
            declared.put(name, new PluginCommand());
        }
        Object plugin = loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        add((String) description.get("name"), (JavaPlugin) plugin, declared);
    }

    private void add(String name, JavaPlugin plugin, Map<String, PluginCommand> declared) {
        plugin.init(this, name, new File(folder, "plugins/" + name), declared);
        pluginManager.addPlugin(name, plugin);
        commands.putAll(declared);
        plugins.add(plugin);
    }

    /**
     * Enables plugins in the order they were added, Skript first, ignoring the depend order that
     * Bukkit reads from plugin.yml.
     */
    public void enable() { plugins.forEach(JavaPlugin::onEnable); }
    public void print(String line) { out.accept(line); }
    public PluginManager getPluginManager() { return pluginManager; }
    public ServicesManager getServicesManager() { return servicesManager; }

    public void stop() throws IOException {
        Collections.reverse(plugins);
        plugins.forEach(JavaPlugin::onDisable);
        Files.writeString(new File(folder, "usercache.yml").toPath(), new Yaml().dump(names));
    }

    /**
     * Parses this harness's own console language, which Bukkit's Server lacks: join, quit, click,
     * drag, skript, tab, and commands written as Name: /cmd or as bare console text.
     */
    public void line(String line) throws ReflectiveOperationException {
        String[] words = line.split(" +");
        Player player = words.length > 1 ? Bukkit.getPlayerExact(words[1]) : null;
        // The switch keys on the verb and the word count, so join Alice matches join 2, while join
        // Alice Bob falls to default and runs as a command.
        switch (words[0] + " " + words.length) {
            case "join 2" -> {
                // Always the offline-mode UUID, whereas an online-mode server would use the
                // account's UUID.
                player = new Player(offlineId(words[1]), words[1]);
                online.put(words[1].toLowerCase(Locale.ROOT), player);
                names.put(player.getUniqueId().toString(), words[1]);
            }
            case "quit 2" -> online.remove(words[1].toLowerCase(Locale.ROOT));
            case "click 3", "drag 2" -> {
                if (player == null || player.getOpenInventory() == null) {
                    print("No inventory open: " + words[1]);
                } else {
                    InventoryInteractEvent event = words[0].equals("click")
                            ? new InventoryClickEvent(player.getOpenInventory())
                            : new InventoryDragEvent(player.getOpenInventory());
                    pluginManager.callEvent(event);
                    print(words[0] + (event.isCancelled() ? " cancelled" : " allowed"));
                }
            }
            default -> {
                if (words[0].equals("skript") && words.length > 1 && pluginManager.getPlugin("Skript") != null) {
                    Optional.ofNullable(Skript.run(line.substring(7).trim())).ifPresent(this::print);
                } else {
                    command(words[0].equals("tab") ? line.substring(3).stripLeading() : line, words[0].equals("tab"));
                }
            }
        }
    }

    private void command(String line, boolean tab) {
        int colon = line.indexOf(": /");
        CommandSender sender = colon > 0 ? Bukkit.getPlayerExact(line.substring(0, colon)) : out::accept;
        if (sender == null) {
            print("No player " + line.substring(0, colon) + " is online.");
            return;
        }
        // For tab the trailing empty string is kept: trust add Alice followed by a space splits
        // into trust, add, Alice and an empty last argument.
        String[] parts = line.substring(colon > 0 ? colon + 3 : 0).split(" ", tab ? -1 : 0);
        PluginCommand command = commands.get(parts[0].toLowerCase(Locale.ROOT));
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        if (command == null) {
            sender.sendMessage("Unknown command: " + parts[0]);
        } else if (tab) {
            print("tab: " + String.join(", ", command.tabComplete(sender, parts[0], args)));
        } else {
            command.execute(sender, parts[0], args);
        }
    }

    static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
