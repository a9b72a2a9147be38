// Stand-in for Minecraft's chunk position, in Forge's names.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        f_45578_ = x;
        f_45579_ = z;
    }

    public ChunkPos(BlockPos pos) {
        this(pos.x() >> 4, pos.z() >> 4);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_;
    }

    @Override
    public int hashCode() {
        // The hash differs from Minecraft's ChunkPos, but equal positions still hash equally.
        return 31 * f_45578_ + f_45579_;
    }

    @Override
    public String toString() {
        return "[" + f_45578_ + ", " + f_45579_ + "]";
    }
}
