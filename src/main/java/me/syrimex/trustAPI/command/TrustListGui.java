/*
 * Builds and opens a chest view holding one player head per trusted UUID, sorted by name. The
 * inventory is owned by a TrustListHolder so the click and drag listener can recognise it and
 * cancel all interaction.
 */
package me.syrimex.trustAPI.command;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public final class TrustListGui {
    private static final int MAX_SLOTS = 54;

    private TrustListGui() {}

    public static void open(Player viewer, Set<UUID> trustedPlayers, String trusterName) {
        List<UUID> sortedTrusted = new ArrayList<>(trustedPlayers);
        // Sorts by lower-cased name, using the UUID text when no name is known.
        sortedTrusted.sort(Comparator.comparing(uuid -> {
            OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
            return player.getName() == null ? uuid.toString() : player.getName().toLowerCase();
        }));

        // A chest holds at most 54 slots, so trusted players past the first 54 in sort order are
        // not shown.
        int filledSlots = Math.min(sortedTrusted.size(), MAX_SLOTS);
        // Rounds up to whole rows of 9 with at least one row: 10 heads give (10 + 8) / 9 = 2 rows,
        // 18 slots; no heads give 9.
        int size = Math.max(9, ((filledSlots + 8) / 9) * 9);
        String title = "Trusted by " + trusterName;
        if (title.length() > 32) {
            title = title.substring(0, 32);
        }

        TrustListHolder holder = new TrustListHolder();
        Inventory inventory = Bukkit.createInventory(holder, size, title);
        // The holder gets its inventory only after creation, since createInventory needs the
        // holder first.
        holder.setInventory(inventory);

        for (int slot = 0; slot < filledSlots; slot++) {
            inventory.setItem(slot, createHead(sortedTrusted.get(slot)));
        }

        viewer.openInventory(inventory);
    }

    private static ItemStack createHead(UUID playerId) {
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        // Without skull meta the head is returned plain, with no owner or name.
        if (!(head.getItemMeta() instanceof SkullMeta skullMeta)) {
            return head;
        }

        OfflinePlayer trusted = Bukkit.getOfflinePlayer(playerId);
        skullMeta.setOwningPlayer(trusted);
        skullMeta.setDisplayName((trusted.getName() == null ? playerId.toString() : trusted.getName()) + "'s Head");
        head.setItemMeta(skullMeta);
        return head;
    }
}
