package com.calvibex.cartloadersplus.forge;

import com.calvibex.cartloadersplus.forge.platform.ForgeChunkLoadingPlatform;
import com.calvibex.cartloadersplus.platform.Services;

import net.minecraftforge.fml.common.Mod;

@Mod(CartLoadersPlusForge.MOD_ID)
public class CartLoadersPlusForge {

    public static final String MOD_ID = "cartloadersplus";

    public CartLoadersPlusForge() {
        // Installs the Forge chunk-loading implementation into the shared Services field when
        // Forge constructs this mod.
        Services.CHUNK_LOADING_PLATFORM = new ForgeChunkLoadingPlatform();
    }
}
