// Stand-in for Minecraft's item, in Forge's names.
package net.minecraft.world.item;

public class Item {
}
