// Stand-in for Minecraft's hopper minecart, in Forge's names.
package net.minecraft.world.entity.vehicle;

public class MinecartHopper extends AbstractMinecartContainer {
    public MinecartHopper() {
        super(5);
    }
}
