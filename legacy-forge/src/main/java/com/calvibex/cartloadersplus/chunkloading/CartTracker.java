/*
 * Holds one minecart's chunk-loading state between passes of ChunkLoadingManager: the chunk it was
 * last synced in, a hash of its inventory, the tick of its last activity and the chunks currently
 * forced for it.
 */
package com.calvibex.cartloadersplus.chunkloading;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.level.ChunkPos;

public class CartTracker {
    private final UUID cartId;
    private ChunkPos lastChunk;
    private int inventoryHash;
    private long lastActivityTick;
    private final Set<ChunkPos> loadedChunks = new HashSet<>();

    public CartTracker(UUID cartId) {
        this.cartId = cartId;
    }

    public UUID getCartId() {
        return cartId;
    }

    /**
     * Returns the live set, which the manager edits and refills in place rather than replacing.
     */
    public Set<ChunkPos> getLoadedChunks() {
        return loadedChunks;
    }

    public ChunkPos getLastChunk() {
        return lastChunk;
    }

    public void setLastChunk(ChunkPos chunkPos) {
        this.lastChunk = chunkPos;
    }

    public int getInventoryHash() {
        return inventoryHash;
    }

    public void setInventoryHash(int inventoryHash) {
        this.inventoryHash = inventoryHash;
    }

    public long getLastActivityTick() {
        return lastActivityTick;
    }

    public void setLastActivityTick(long lastActivityTick) {
        this.lastActivityTick = lastActivityTick;
    }
}
