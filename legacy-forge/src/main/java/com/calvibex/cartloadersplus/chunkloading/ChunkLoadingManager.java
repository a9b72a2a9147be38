/*
 * Keeps the 3x3 chunks around every active minecart force-loaded, with the cart's UUID as ticket
 * owner. tick scans the level's minecarts every tenth value of level.m_46467_(). isCartActive
 * creates each cart's CartTracker. updateCart and synchronizeChunks move tickets when a cart
 * changes chunk. cleanupInactive releases the tickets of carts that were not active in that pass.
 * All state is in the static ACTIVE_CARTS map and is kept across calls.
 */
package com.calvibex.cartloadersplus.chunkloading;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.calvibex.cartloadersplus.Cartloadersplus;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.entity.vehicle.MinecartHopper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.common.world.ForgeChunkManager;

public class ChunkLoadingManager {
    /**
     * Keyed by level, then by cart UUID, which is also the owner used on every forceChunk call.
     */
    private static final Map<ServerLevel, Map<UUID, CartTracker>> ACTIVE_CARTS = new HashMap<>();
    /**
     * Compared with the tick difference since the last activity: a cart last active at 990 still
     * counts at 1580 (590) and is dropped at 1590 (600).
     */
    private static final long ACTIVITY_TIMEOUT = 600; // 30 seconds in ticks

    public static void tick(ServerLevel level) {
        if (level.m_46467_() % 10 != 0) return; // Run every half second

        // present holds every minecart seen, active or not, so cleanupInactive can keep the
        // trackers of idle carts still in the level and drop those of carts that are gone.
        Set<UUID> currentlyActive = new HashSet<>();
        Set<UUID> present = new HashSet<>();

        for (Entity entity : level.m_8583_()) {
            if (entity instanceof AbstractMinecart cart) {
                present.add(cart.m_20148_());
                if (isCartActive(level, cart)) {
                    currentlyActive.add(cart.m_20148_());
                    updateCart(level, cart);
                }
            }
        }

        // Handle removed or inactive carts
        cleanupInactive(level, currentlyActive, present);
    }

    /**
     * Movement returns early, so the stored inventory hash is not refreshed while the cart moves.
     * A change made in motion is seen on the first still pass and restarts the timeout.
     */
    private static boolean isCartActive(ServerLevel level, AbstractMinecart cart) {
        // This creates a tracker even for a cart that turns out inactive. cleanupInactive keeps it
        // while the cart is in the level, so a cart that timed out is not counted as new again.
        CartTracker tracker = ACTIVE_CARTS.computeIfAbsent(level, world -> new HashMap<>()).computeIfAbsent(cart.m_20148_(), CartTracker::new);

        // Check for horizontal movement
        if (cart.m_20184_().m_165925_() > 0.0001) {
            tracker.setLastActivityTick(level.m_46467_());
            return true;
        }

        // Check inventory changes
        int currentHash = calculateInventoryHash(cart);
        if (currentHash != tracker.getInventoryHash()) {
            tracker.setInventoryHash(currentHash);
            tracker.setLastActivityTick(level.m_46467_());
            return true;
        }

        // Check timeout duration
        long inactiveTicks = level.m_46467_() - tracker.getLastActivityTick();
        return inactiveTicks < ACTIVITY_TIMEOUT;
    }

    /**
     * Folds each slot's item hashCode, count and index into a rolling hash that starts at 1. Carts
     * other than hoppers and chests always hash to 1, so after their first pass only movement and
     * the timeout keep them active.
     */
    private static int calculateInventoryHash(AbstractMinecart cart) {
        int hash = 1;
        if (cart instanceof MinecartHopper hopper) {
            for (int i = 0; i < hopper.m_6643_(); i++) {
                ItemStack stack = hopper.m_8020_(i);
                hash = 31 * hash + stack.m_41720_().hashCode();
                hash = 31 * hash + stack.m_41613_();
                hash = 31 * hash + i; // Include slot position
            }
        }
        if (cart instanceof MinecartChest chest) {
            for (int i = 0; i < chest.m_6643_(); i++) {
                ItemStack stack = chest.m_8020_(i);
                hash = 31 * hash + stack.m_41720_().hashCode();
                hash = 31 * hash + stack.m_41613_();
                hash = 31 * hash + i; // Include slot position
            }
        }
        return hash;
    }

    /**
     * Re-forces chunks only when the cart's chunk differs from lastChunk. cleanupInactive resets
     * lastChunk to null, so a reactivated cart re-forces even in the same chunk.
     */
    private static void updateCart(ServerLevel level, AbstractMinecart cart) {
        CartTracker tracker = ACTIVE_CARTS.computeIfAbsent(level, world -> new HashMap<>()).computeIfAbsent(cart.m_20148_(), CartTracker::new);
        ChunkPos centerChunk = new ChunkPos(cart.m_20183_());

        // Skip if chunk hasn't changed
        if (centerChunk.equals(tracker.getLastChunk())) return;
        tracker.setLastChunk(centerChunk);

        Set<ChunkPos> desiredChunks = new HashSet<>();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                desiredChunks.add(new ChunkPos(centerChunk.f_45578_ + x, centerChunk.f_45579_ + z));
            }
        }

        synchronizeChunks(level, cart.m_20148_(), tracker, desiredChunks);
    }

    /**
     * Diffs the wanted chunks against the held ones. Moving from chunk (0,0) to (1,0) forces the
     * three chunks with x=2, releases the three with x=-1 and leaves six untouched.
     */
    private static void synchronizeChunks(ServerLevel level, UUID cartId, CartTracker tracker, Set<ChunkPos> desiredChunks) {
        Set<ChunkPos> current = tracker.getLoadedChunks();

        Set<ChunkPos> toAdd = new HashSet<>(desiredChunks);
        toAdd.removeAll(current);

        Set<ChunkPos> toRemove = new HashSet<>(current);
        toRemove.removeAll(desiredChunks);

        for (ChunkPos chunk : toAdd) {
            ForgeChunkManager.forceChunk(level, Cartloadersplus.MOD_ID, cartId, chunk.f_45578_, chunk.f_45579_, true, true);
        }

        for (ChunkPos chunk : toRemove) {
            ForgeChunkManager.forceChunk(level, Cartloadersplus.MOD_ID, cartId, chunk.f_45578_, chunk.f_45579_, false, true);
        }

        // Updated in place, so the tracker's set matches the tickets now held.
        current.clear();
        current.addAll(desiredChunks);
    }

    /**
     * For each tracked cart not active in this pass, releases its chunks and clears lastChunk. The
     * tracker itself is removed only when the cart is absent, so an idle cart keeps its hash and
     * activity tick.
     */
    private static void cleanupInactive(ServerLevel level, Set<UUID> activeCarts, Set<UUID> presentCarts) {
        Iterator<Map.Entry<UUID, CartTracker>> iterator = ACTIVE_CARTS.computeIfAbsent(level, world -> new HashMap<>()).entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, CartTracker> entry = iterator.next();
            if (!activeCarts.contains(entry.getKey())) {
                CartTracker tracker = entry.getValue();

                // Release all chunks
                for (ChunkPos chunk : tracker.getLoadedChunks()) {
                    ForgeChunkManager.forceChunk(level, Cartloadersplus.MOD_ID, entry.getKey(), chunk.f_45578_, chunk.f_45579_, false, true);
                }
                tracker.getLoadedChunks().clear();
                tracker.setLastChunk(null);
                if (!presentCarts.contains(entry.getKey())) iterator.remove();
            }
        }
    }
}
