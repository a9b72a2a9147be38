// Stand-in for Minecraft's item, in Fabric's names.
package net.minecraft;

public class class_1792 {
}
