// Stand-in for Minecraft's minecart with an inventory, in Fabric's names.
package net.minecraft;

import java.util.Arrays;

public class class_1693 extends class_1688 {
    private final class_1799[] slots;

    protected class_1693(int size) {
        slots = new class_1799[size];
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    /**
     * Sets the slot directly, unlike Minecraft, which first unpacks any pending loot table.
     */
    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}
