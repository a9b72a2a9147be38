package com.calvibex.cartloadersplus.fabric.platform;

import com.calvibex.cartloadersplus.platform.ChunkLoadingPlatform;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1923;
import net.minecraft.class_3218;

/**
 * Counts references per position key across all carts, so a position shared by several carts is
 * released only when the last one lets go.
 */
public class FabricChunkLoadingPlatform implements ChunkLoadingPlatform {
    private static final Map<Long, Integer> CHUNK_REFERENCES = new HashMap<>();

    @Override
    public void loadChunk(class_3218 level, UUID cartId, class_1923 chunk) {
        long key = chunk.method_8324();
        int count = CHUNK_REFERENCES.getOrDefault(key, 0);

        // method_17988 is called with true only for the first reference.
        if (count == 0) {
            level.method_17988(chunk.field_9181, chunk.field_9180, true);
        }

        CHUNK_REFERENCES.put(key, count + 1);
    }

    @Override
    public void unloadChunk(class_3218 level, UUID cartId, class_1923 chunk) {
        long key = chunk.method_8324();
        Integer count = CHUNK_REFERENCES.get(key);

        // Unloading a position that has no count is ignored.
        if (count == null) return;

        if (count <= 1) {
            level.method_17988(chunk.field_9181, chunk.field_9180, false);
            CHUNK_REFERENCES.remove(key);
        } else {
            CHUNK_REFERENCES.put(key, count - 1);
        }
    }
}
