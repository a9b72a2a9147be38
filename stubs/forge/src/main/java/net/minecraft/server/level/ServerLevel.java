// Stand-in for Minecraft's server level, in Forge's names.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    /** A chunk forced by ForgeChunkManager for a mod and an owner. */
    public record Ticket(String modId, UUID owner, ChunkPos chunk, boolean ticking) {
    }

    private long time;
    public final List<Entity> entities = new ArrayList<>();
    public final Set<Ticket> tickets = new HashSet<>();

    public long m_46467_() {
        return time;
    }

    public Iterable<Entity> m_8583_() {
        return entities;
    }

    /** Advances the game time by one and moves each entity by its velocity. */
    public void tick() {
        time++;
        for (Entity entity : entities) {
            entity.pos = new Vec3(entity.pos.x() + entity.velocity.x(), entity.pos.y() + entity.velocity.y(),
                    entity.pos.z() + entity.velocity.z());
        }
    }
}
