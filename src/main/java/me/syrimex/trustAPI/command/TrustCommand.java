/*
 * Handles /trust add, remove and list plus their tab completion, all against the injected
 * TrustService. The first argument picks the action case-insensitively. Add and remove resolve
 * names to online players only and change trust by UUID, while list resolves any name, including
 * offline ones, and opens a read-only chest view of that player's trusted set. Players may only
 * change their own trusts; the console must name both players.
 */
package me.syrimex.trustAPI.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.syrimex.trustAPI.api.TrustService;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public final class TrustCommand implements CommandExecutor, TabCompleter {

    private final TrustService trustService;

    public TrustCommand(TrustService trustService) {
        this.trustService = trustService;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every path returns true so Bukkit never prints the plugin.yml usage text; the handlers
        // send their own messages instead.
        if (args.length == 0) {
            sender.sendMessage("Usage: /trust <add|remove|list> <optional player>");
            return true;
        }

        String action = args[0].toLowerCase(Locale.ROOT);
        switch (action) {
            case "add" -> handleAdd(sender, args);
            case "remove" -> handleRemove(sender, args);
            case "list" -> handleList(sender, args);
            default -> sender.sendMessage("Unknown action: " + action);
        }
        return true;
    }

    private void handleAdd(CommandSender sender, String[] args) {
        Player playerSender = sender instanceof Player player ? player : null;
        // The console has no self to act as truster, so it must give both names, e.g. /trust add
        // Alice Bob.
        if (playerSender == null && args.length < 3) {
            sender.sendMessage("Usage from console: /trust add <truster> <trusted>");
            return;
        }

        // Accepts one or two names after the action; a player may use either form.
        if (args.length < 2 || args.length > 3) {
            sender.sendMessage("Usage: /trust add <player> [trusted]");
            return;
        }

        Player truster;
        Player trusted;
        // With one name the sender is the truster: Alice running /trust add Bob makes Alice trust
        // Bob.
        if (args.length == 2) {
            truster = playerSender;
            trusted = Bukkit.getPlayerExact(args[1]);
        } else {
            truster = Bukkit.getPlayerExact(args[1]);
            trusted = Bukkit.getPlayerExact(args[2]);
        }

        // getPlayerExact finds only online players, so offline or mistyped names end here.
        if (truster == null || trusted == null) {
            sender.sendMessage("Both players must be online.");
            return;
        }
        // In the two-name form a player must name themselves as truster, so /trust add Alice Bob
        // works only when Alice sends it.
        if (playerSender != null && !playerSender.equals(truster)) {
            sender.sendMessage("You can only change your own trusts.");
            return;
        }

        // With the manager as service, false means the pair was already present or both names are
        // the same player.
        boolean added = trustService.trust(truster.getUniqueId(), trusted.getUniqueId());
        sender.sendMessage(added
                ? truster.getName() + " now trusts " + trusted.getName() + "."
                : truster.getName() + " already trusts " + trusted.getName() + ".");
    }

    private void handleRemove(CommandSender sender, String[] args) {
        Player playerSender = sender instanceof Player player ? player : null;
        // Mirrors handleAdd's argument rules and self-only check, but calls untrust.
        if (playerSender == null && args.length < 3) {
            sender.sendMessage("Usage from console: /trust remove <truster> <trusted>");
            return;
        }

        if (args.length < 2 || args.length > 3) {
            sender.sendMessage("Usage: /trust remove <player> [trusted]");
            return;
        }

        Player truster;
        Player trusted;
        if (args.length == 2) {
            truster = playerSender;
            trusted = Bukkit.getPlayerExact(args[1]);
        } else {
            truster = Bukkit.getPlayerExact(args[1]);
            trusted = Bukkit.getPlayerExact(args[2]);
        }

        if (truster == null || trusted == null) {
            sender.sendMessage("Both players must be online.");
            return;
        }
        if (playerSender != null && !playerSender.equals(truster)) {
            sender.sendMessage("You can only change your own trusts.");
            return;
        }

        // false means the truster's set did not contain that player.
        boolean removed = trustService.untrust(truster.getUniqueId(), trusted.getUniqueId());
        sender.sendMessage(removed
                ? truster.getName() + " no longer trusts " + trusted.getName() + "."
                : truster.getName() + " did not trust " + trusted.getName() + ".");
    }

    private void handleList(CommandSender sender, String[] args) {
        // The list is shown as an inventory, which the console cannot open.
        if (!(sender instanceof Player viewer)) {
            sender.sendMessage("Only players can open trust list GUI.");
            return;
        }

        if (args.length > 2) {
            sender.sendMessage("Usage: /trust list [player]");
            return;
        }

        // getOfflinePlayer by name returns a player object even for someone who never joined,
        // whose trusted set is then empty.
        OfflinePlayer target = args.length == 2 ? Bukkit.getOfflinePlayer(args[1]) : viewer;
        // Falls back to the UUID text when the server knows no name for the target.
        String titleOwner = target.getName() == null ? target.getUniqueId().toString() : target.getName();
        TrustListGui.open(viewer, trustService.getTrusted(target.getUniqueId()), titleOwner);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // The first argument always completes to the three actions, whatever has been typed so
        // far.
        if (args.length == 1) {
            return List.of("add", "remove", "list");
        }
        if (args.length != 2 && args.length != 3) {
            return Collections.emptyList();
        }

        String action = args[0].toLowerCase(Locale.ROOT);
        // list takes at most one name, so nothing is offered for a third argument.
        if ("list".equals(action) && args.length == 3) {
            return Collections.emptyList();
        }
        // Only the last argument is completed, by case-insensitive prefix over online names:
        // typing al offers both Alice and ALAN.
        String token = args[args.length - 1].toLowerCase(Locale.ROOT);
        List<String> results = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getName().toLowerCase(Locale.ROOT).startsWith(token)) {
                results.add(player.getName());
            }
        }
        return results;
    }
}
