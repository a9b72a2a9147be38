/*
 * The Fabric entrypoint installs FabricChunkLoadingPlatform into Services before it registers the
 * tick handler, so the platform is set before any tick can call it.
 */
package com.calvibex.cartloadersplus.fabric;

import com.calvibex.cartloadersplus.fabric.platform.FabricChunkLoadingPlatform;
import com.calvibex.cartloadersplus.platform.Services;

import net.fabricmc.api.ModInitializer;

public class CartLoadersPlusFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Инициализация платформенного слоя
        Services.CHUNK_LOADING_PLATFORM = new FabricChunkLoadingPlatform();

        // Регистрация обработчика событий
        FabricEvents.register();
    }
}
