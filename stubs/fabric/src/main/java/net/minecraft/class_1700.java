// Stand-in for Minecraft's hopper minecart, in Fabric's names.
package net.minecraft;

public class class_1700 extends class_1693 {
    public class_1700() {
        super(5);
    }
}
