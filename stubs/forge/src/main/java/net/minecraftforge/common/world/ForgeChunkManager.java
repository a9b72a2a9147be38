// Stand-in for Forge's chunk manager: adds and removes the level's tickets.
package net.minecraftforge.common.world;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

public final class ForgeChunkManager {
    /** Returns whether the level's tickets changed. */
    public static boolean forceChunk(ServerLevel level, String modId, UUID owner, int chunkX, int chunkZ,
                                     boolean add, boolean ticking) {
        ServerLevel.Ticket ticket = new ServerLevel.Ticket(modId, owner, new ChunkPos(chunkX, chunkZ), ticking);
        return add ? level.tickets.add(ticket) : level.tickets.remove(ticket);
    }
}
