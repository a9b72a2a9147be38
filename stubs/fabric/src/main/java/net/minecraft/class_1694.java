// Stand-in for Minecraft's chest minecart, in Fabric's names.
package net.minecraft;

public class class_1694 extends class_1693 {
    public class_1694() {
        super(27);
    }
}
