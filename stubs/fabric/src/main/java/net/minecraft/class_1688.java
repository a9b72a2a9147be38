// Stand-in for Minecraft's minecart, in Fabric's names.
package net.minecraft;

public class class_1688 extends class_1297 {
}
