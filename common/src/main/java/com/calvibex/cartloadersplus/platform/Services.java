/*
 * A static slot for the platform implementation; it is null until a loader entrypoint assigns it.
 */
package com.calvibex.cartloadersplus.platform;

public class Services {
    public static ChunkLoadingPlatform CHUNK_LOADING_PLATFORM;
}
