/*
 * Decides which chunks to keep loaded for each cart in each level passed to tick. Every tenth
 * tick, tick scans the level's entities, and isCartActive treats a cart as active if it moved, if
 * its chest or hopper inventory hash changed, or if its last activity was less than
 * ACTIVITY_TIMEOUT ticks ago. For each active cart, updateCart computes a 3x3 area, and
 * synchronizeChunks sends only the differences to Services.CHUNK_LOADING_PLATFORM. cleanupInactive
 * then releases the chunks of every other tracker. All state lives in the static ACTIVE_CARTS map.
 */
package com.calvibex.cartloadersplus.chunkloading;

import com.calvibex.cartloadersplus.platform.Services;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1688;
import net.minecraft.class_1694;
import net.minecraft.class_1700;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_3218;

/**
 * Static state kept apart for every level passed to tick. Trackers are keyed by level, then by cart
 * UUID.
 */
public class ChunkLoadingManager {
    /**
     * Entries are created lazily by computeIfAbsent and removed only in cleanupInactive, and only
     * for carts no longer present.
     */
    private static final Map<class_3218, Map<UUID, CartTracker>> ACTIVE_CARTS = new HashMap<>();
    /**
     * Because checks happen only on multiples of 10, a still cart with unchanged inventory is last
     * counted active 590 ticks after its last activity.
     */
    private static final long ACTIVITY_TIMEOUT = 600L; // 30 seconds

    public static void tick(class_3218 level) {
        // A method_8510 value of 25 returns at once and a value of 30 scans, so all timing below
        // moves in steps of 10.
        if (level.method_8510() % 10 != 0) return;

        // currentlyActive gets carts that passed isCartActive, and present gets every cart seen,
        // so cleanup can tell an idle cart from one that is gone.
        Set<UUID> currentlyActive = new HashSet<>();
        Set<UUID> present = new HashSet<>();

        for (class_1297 entity : level.method_27909()) {
            if (entity instanceof class_1688 cart) {
                present.add(cart.method_5667());
                // Called for every cart, so it also creates the tracker the first time a cart is
                // seen.
                if (isCartActive(level, cart)) {
                    currentlyActive.add(cart.method_5667());
                    updateCart(level, cart);
                }
            }
        }

        // Cleanup must follow the scan, because it releases every tracker whose cart was not added
        // above, and drops those whose cart is gone.
        cleanupInactive(level, currentlyActive, present);
    }

    /**
     * A new tracker holds hash 0 and tick 0, and a plain cart hashes to 1, so a stationary cart
     * counts as active on its first check. A moving cart returns before hashing, so an inventory
     * change made while moving shows up as activity when it stops.
     */
    private static boolean isCartActive(class_3218 level, class_1688 cart) {
        CartTracker tracker = ACTIVE_CARTS.computeIfAbsent(level, world -> new HashMap<>()).computeIfAbsent(
                cart.method_5667(),
                CartTracker::new
        );

        // Check velocity
        if (cart.method_18798().method_37268() > 0.0001) {
            tracker.setLastActivityTick(level.method_8510());
            return true;
        }

        // Check inventory changes
        int inventoryHash = calculateInventoryHash(cart);
        if (inventoryHash != tracker.getInventoryHash()) {
            tracker.setInventoryHash(inventoryHash);
            tracker.setLastActivityTick(level.method_8510());
            return true;
        }

        // Check activity timeout
        long ticksSinceActivity = level.method_8510() - tracker.getLastActivityTick();
        // With last activity at 1000, a check at 1590 gives 590 and the cart stays active; a check
        // at 1600 gives 600 and it goes idle.
        return ticksSinceActivity < ACTIVITY_TIMEOUT;
    }

    /**
     * Folds each slot's item hashCode, count and index into a hash that starts at 1 and multiplies
     * by 31, with int overflow wrapping. A cart that is neither class_1700 nor class_1694 keeps
     * hash 1.
     */
    private static int calculateInventoryHash(class_1688 cart) {
        int hash = 1;

        if(cart instanceof class_1700 hopper) {
            for (int i = 0; i < hopper.method_5439(); i++) {
                class_1799 stack = hopper.method_5438(i);
                hash = 31 * hash + stack.method_7909().hashCode();
                hash = 31 * hash + stack.method_7947();
                hash = 31 * hash + i;
            }
        }
        if(cart instanceof class_1694 chest) {
            for (int i = 0; i < chest.method_5439(); i++) {
                class_1799 stack = chest.method_5438(i);
                hash = 31 * hash + stack.method_7909().hashCode();
                hash = 31 * hash + stack.method_7947();
                hash = 31 * hash + i;
            }
        }

        return hash;
    }

    /**
     * Returns early while the center chunk is unchanged, so the area is recomputed only after a
     * chunk change or after cleanup resets lastChunk to null.
     */
    private static void updateCart(class_3218 level, class_1688 cart) {
        CartTracker tracker = ACTIVE_CARTS.computeIfAbsent(level, world -> new HashMap<>()).computeIfAbsent(
                cart.method_5667(),
                CartTracker::new
        );

        class_1923 centerChunk = new class_1923(cart.method_24515());

        // equals against a null lastChunk is false, so a new or reset tracker goes on to build its
        // area.
        if (centerChunk.equals(tracker.getLastChunk())) return;

        tracker.setLastChunk(centerChunk);
        Set<class_1923> desiredChunks = new HashSet<>();

        // 3x3 chunk area around cart
        for (int x = -1; x <= 1; x++) {
            // For a center at (5, -3), the set covers 4..6 on the first coordinate and -4..-2 on
            // the second, nine positions in all.
            for (int z = -1; z <= 1; z++) {
                desiredChunks.add(new class_1923(
                        centerChunk.field_9181 + x,
                        centerChunk.field_9180 + z
                ));
            }
        }

        synchronizeChunks(level, cart.method_5667(), tracker, desiredChunks);
    }

    /**
     * Moving from (5, -3) to (6, -3) adds the three positions at 7, removes the three at 4, and
     * leaves six untouched, so the platform sees only those six calls.
     */
    private static void synchronizeChunks(class_3218 level, UUID cartId,
                                          CartTracker tracker, Set<class_1923> desiredChunks) {
        Set<class_1923> current = tracker.getLoadedChunks();

        // Chunks to add
        Set<class_1923> toAdd = new HashSet<>(desiredChunks);
        toAdd.removeAll(current);

        // Chunks to remove
        Set<class_1923> toRemove = new HashSet<>(current);
        toRemove.removeAll(desiredChunks);

        // Update chunk loading
        for (class_1923 chunk : toAdd) {
            // toAdd and toRemove are disjoint, so each position gets at most one call per sync,
            // which keeps the platform's counts matched to this tracker's set.
            Services.CHUNK_LOADING_PLATFORM.loadChunk(level, cartId, chunk);
        }
        for (class_1923 chunk : toRemove) {
            Services.CHUNK_LOADING_PLATFORM.unloadChunk(level, cartId, chunk);
        }

        // Changed in place because current is the tracker's own set; afterwards it equals
        // desiredChunks, which the next diff depends on.
        current.clear();
        current.addAll(desiredChunks);
    }

    /**
     * Each tracker not in activeCarts has each of its chunks unloaded once, matching the single
     * load synchronizeChunks made. Its set is then emptied, so later passes over the same idle
     * tracker unload nothing.
     */
    private static void cleanupInactive(class_3218 level, Set<UUID> activeCarts, Set<UUID> presentCarts) {
        // For a level with no trackers yet, computeIfAbsent inserts an empty map and the loop
        // finds nothing.
        Iterator<Map.Entry<UUID, CartTracker>> iterator =
                ACTIVE_CARTS.computeIfAbsent(level, world -> new HashMap<>()).entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, CartTracker> entry = iterator.next();
            if (!activeCarts.contains(entry.getKey())) {
                CartTracker tracker = entry.getValue();

                // Unload all chunks
                for (class_1923 chunk : tracker.getLoadedChunks()) {
                    Services.CHUNK_LOADING_PLATFORM.unloadChunk(level, entry.getKey(), chunk);
                }

                // An idle cart keeps its tracker, so its inventory hash and last activity survive and
                // the next check does not count it as new; a full area loads again if it wakes.
                tracker.getLoadedChunks().clear();
                tracker.setLastChunk(null);
                // Removal goes through the iterator so the map can change during the loop; a cart
                // that is present but idle keeps its entry.
                if (!presentCarts.contains(entry.getKey())) iterator.remove();
            }
        }
    }
}
