/*
 * Logs startup and registers ServerEvents by class on the Forge event bus when the mod is
 * constructed, so its static event handlers are subscribed.
 */
package com.calvibex.cartloadersplus;

import com.calvibex.cartloadersplus.events.ServerEvents;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(Cartloadersplus.MOD_ID)
public class Cartloadersplus {
    /**
     * Also passed as the mod id on every ForgeChunkManager.forceChunk call.
     */
    public static final String MOD_ID     = "cartloadersplus";
    public static final Logger LOGGER   = LogUtils.getLogger();

    public Cartloadersplus() {
        LOGGER.info("Initializing CartLoadersPlus");
        MinecraftForge.EVENT_BUS.register(ServerEvents.class);
    }
}
