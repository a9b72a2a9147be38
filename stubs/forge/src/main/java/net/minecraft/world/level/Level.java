// Stand-in for Minecraft's level, in Forge's names: the base type of every level, client or server.
package net.minecraft.world.level;

public class Level {
}
