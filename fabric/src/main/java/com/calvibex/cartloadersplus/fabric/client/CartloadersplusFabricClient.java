package com.calvibex.cartloadersplus.fabric.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Registers nothing on the client; all chunk loading runs from the server world tick.
 */
public final class CartloadersplusFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // This entrypoint is suitable for setting up client-specific logic, such as rendering.
    }
}
