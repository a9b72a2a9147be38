// Stand-in for Minecraft's entity, in Forge's names.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    /**
     * Public and mutable here, whereas Minecraft keeps position and velocity private.
     */
    public Vec3 pos = new Vec3(0, 0, 0);
    public Vec3 velocity = new Vec3(0, 0, 0);

    public UUID m_20148_() {
        return uuid;
    }

    public Vec3 m_20184_() {
        return velocity;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(pos.x()), (int) Math.floor(pos.y()), (int) Math.floor(pos.z()));
    }
}
