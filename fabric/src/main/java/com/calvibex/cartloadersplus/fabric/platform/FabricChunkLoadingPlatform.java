/*
 * Turns load and unload calls into level.method_17988 calls with true or false, keyed by the
 * position's method_8324 value and counted per level. Only the first load of a key and its last
 * unload reach the level; calls in between only change the count. The counts are shared by all
 * carts, which is what keeps overlapping 3x3 areas from being released early.
 */
package com.calvibex.cartloadersplus.fabric.platform;

import com.calvibex.cartloadersplus.platform.ChunkLoadingPlatform;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1923;
import net.minecraft.class_3218;

/**
 * Counts references per level and position key across all carts, so a position shared by several
 * carts is released only when the last one lets go.
 */
public class FabricChunkLoadingPlatform implements ChunkLoadingPlatform {
    private static final Map<class_3218, Map<Long, Integer>> CHUNK_REFERENCES = new HashMap<>();

    @Override
    public void loadChunk(class_3218 level, UUID cartId, class_1923 chunk) {
        long key = chunk.method_8324();
        Map<Long, Integer> references = CHUNK_REFERENCES.computeIfAbsent(level, world -> new HashMap<>());
        int count = references.getOrDefault(key, 0);

        // A count of 0 means the key is new, so the level call is made with true and the count
        // becomes 1; a second cart on the same key just raises it to 2.
        if (count == 0) {
            level.method_17988(chunk.field_9181, chunk.field_9180, true);
        }

        references.put(key, count + 1);
    }

    @Override
    public void unloadChunk(class_3218 level, UUID cartId, class_1923 chunk) {
        long key = chunk.method_8324();
        Map<Long, Integer> references = CHUNK_REFERENCES.computeIfAbsent(level, world -> new HashMap<>());
        Integer count = references.get(key);

        // An unload for a key with no count is ignored, so the count cannot go below zero.
        if (count == null) return;

        // At 1, the level call is made with false and the key is removed, so a later load starts
        // again from 0; at 2, the count just drops to 1.
        if (count <= 1) {
            level.method_17988(chunk.field_9181, chunk.field_9180, false);
            references.remove(key);
        } else {
            references.put(key, count - 1);
        }
    }
}
