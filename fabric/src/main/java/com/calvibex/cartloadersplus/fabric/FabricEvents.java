/*
 * Hooks ChunkLoadingManager.tick to Fabric's END_WORLD_TICK event, so each level is scanned after
 * its own tick, once per tick.
 */
package com.calvibex.cartloadersplus.fabric;

import com.calvibex.cartloadersplus.chunkloading.ChunkLoadingManager;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class FabricEvents {
    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(FabricEvents::onWorldTick);
    }

    private static void onWorldTick(class_3218 level) {
        ChunkLoadingManager.tick(level);
    }
}
