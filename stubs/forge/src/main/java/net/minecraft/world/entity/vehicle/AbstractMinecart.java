// Stand-in for Minecraft's minecart, in Forge's names.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;

public class AbstractMinecart extends Entity {
}
