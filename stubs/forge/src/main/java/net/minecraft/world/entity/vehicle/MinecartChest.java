// Stand-in for Minecraft's chest minecart, in Forge's names.
package net.minecraft.world.entity.vehicle;

public class MinecartChest extends AbstractMinecartContainer {
    public MinecartChest() {
        super(27);
    }
}
