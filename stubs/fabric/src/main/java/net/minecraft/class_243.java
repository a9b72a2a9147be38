// Stand-in for Minecraft's vector, in Fabric's names.
package net.minecraft;

public record class_243(double x, double y, double z) {
    /** Horizontal length, squared. */
    public double method_37268() {
        return x * x + z * z;
    }
}
