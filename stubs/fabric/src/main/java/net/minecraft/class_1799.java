// Stand-in for Minecraft's item stack, in Fabric's names.
package net.minecraft;

public record class_1799(class_1792 item, int count) {
    public static final class_1799 EMPTY = new class_1799(new class_1792(), 0);

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }
}
