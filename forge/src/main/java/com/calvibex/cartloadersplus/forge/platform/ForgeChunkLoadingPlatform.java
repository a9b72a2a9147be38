/*
 * Implements the shared chunk-loading interface with Forge forced-chunk tickets keyed by this
 * mod's id and the cart's UUID, so each cart adds and removes its own tickets without touching
 * those of other carts.
 */
package com.calvibex.cartloadersplus.forge.platform;

import com.calvibex.cartloadersplus.forge.CartLoadersPlusForge;
import com.calvibex.cartloadersplus.platform.ChunkLoadingPlatform;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.common.world.ForgeChunkManager;

public class ForgeChunkLoadingPlatform implements ChunkLoadingPlatform {
    @Override
    public void loadChunk(ServerLevel level, UUID cartId, ChunkPos chunk) {
        // The first true adds the ticket; the second makes it a ticking ticket, so the chunk keeps
        // updating rather than only staying loaded.
        ForgeChunkManager.forceChunk(level, CartLoadersPlusForge.MOD_ID, cartId, chunk.f_45578_, chunk.f_45579_, true, true);
    }

    @Override
    public void unloadChunk(ServerLevel level, UUID cartId, ChunkPos chunk) {
        // The ticking flag stays true so this removes the same kind of ticket that loadChunk
        // added.
        ForgeChunkManager.forceChunk(level, CartLoadersPlusForge.MOD_ID, cartId, chunk.f_45578_, chunk.f_45579_, false, true);
    }
}
