/*
 * Forge entry point: on construction it logs startup, installs the Forge chunk-loading
 * implementation into the shared Services slot, and subscribes ServerEvents to the Forge event
 * bus.
 */
package com.calvibex.cartloadersplus.forge;

import com.calvibex.cartloadersplus.events.ServerEvents;
import com.calvibex.cartloadersplus.forge.platform.ForgeChunkLoadingPlatform;
import com.calvibex.cartloadersplus.platform.Services;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(CartLoadersPlusForge.MOD_ID)
public class CartLoadersPlusForge {

    public static final String MOD_ID = "cartloadersplus";
    public static final Logger LOGGER   = LogUtils.getLogger();

    public CartLoadersPlusForge() {
        LOGGER.info("Initializing CartLoadersPlus");
        // Set before the handlers are registered, so any handler that reads Services finds the
        // platform already assigned.
        Services.CHUNK_LOADING_PLATFORM = new ForgeChunkLoadingPlatform();
        // Passing the class rather than an instance registers its static event handler methods.
        MinecraftForge.EVENT_BUS.register(ServerEvents.class);
    }
}
