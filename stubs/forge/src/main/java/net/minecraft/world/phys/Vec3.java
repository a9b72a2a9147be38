// Stand-in for Minecraft's vector, in Forge's names.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    /** Horizontal length, squared. */
    public double m_165925_() {
        return x * x + z * z;
    }
}
