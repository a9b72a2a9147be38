/*
 * A loader-specific hook that the manager calls to start or stop keeping a chunk loaded for a
 * cart.
 */
package com.calvibex.cartloadersplus.platform;

import java.util.UUID;

import net.minecraft.class_1923;
import net.minecraft.class_3218;

public interface ChunkLoadingPlatform {
    void loadChunk(class_3218 level, UUID cartId, class_1923 chunk);
    void unloadChunk(class_3218 level, UUID cartId, class_1923 chunk);
}
