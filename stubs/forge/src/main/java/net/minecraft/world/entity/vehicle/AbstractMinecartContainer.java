// Stand-in for Minecraft's minecart with an inventory, in Forge's names.
package net.minecraft.world.entity.vehicle;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class AbstractMinecartContainer extends AbstractMinecart {
    private final ItemStack[] slots;

    /**
     * Takes only a size, whereas Minecraft's takes an entity type and level.
     */
    protected AbstractMinecartContainer(int size) {
        slots = new ItemStack[size];
        Arrays.fill(slots, ItemStack.EMPTY);
    }

    public int m_6643_() {
        return slots.length;
    }

    public ItemStack m_8020_(int slot) {
        return slots[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        slots[slot] = stack;
    }
}
