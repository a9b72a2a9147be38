// Stand-in for Minecraft's block position, in Forge's names.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
