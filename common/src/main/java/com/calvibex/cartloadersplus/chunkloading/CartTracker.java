/*
 * Holds the per-cart state that ChunkLoadingManager reads and writes: the center chunk it last
 * computed an area for, the last inventory hash and activity tick, and the chunk positions it
 * currently holds loaded.
 */
package com.calvibex.cartloadersplus.chunkloading;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1923;

public class CartTracker {
    private final UUID cartId;
    private class_1923 lastChunk;
    private int inventoryHash;
    private long lastActivityTick;
    private final Set<class_1923> loadedChunks = new HashSet<>();

    public CartTracker(UUID cartId) {
        this.cartId = cartId;
    }

    public UUID getCartId() {
        return cartId;
    }

    /**
     * Returns the live set, not a copy, because the manager changes it in place to record what it
     * loaded.
     */
    public Set<class_1923> getLoadedChunks() {
        return loadedChunks;
    }

    public class_1923 getLastChunk() {
        return lastChunk;
    }

    public void setLastChunk(class_1923 lastChunk) {
        this.lastChunk = lastChunk;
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
