// Stand-in for Minecraft's item stack, in Forge's names.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {
    public static final ItemStack EMPTY = new ItemStack(new Item(), 0);

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return count;
    }
}
