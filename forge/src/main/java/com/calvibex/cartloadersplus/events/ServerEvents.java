package com.calvibex.cartloadersplus.events;

import com.calvibex.cartloadersplus.chunkloading.ChunkLoadingManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ServerEvents {
    /**
     * Runs the manager once per server level at the end of its tick, as FabricEvents does on Fabric.
     */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level) {
            ChunkLoadingManager.tick(level);
        }
    }
}
