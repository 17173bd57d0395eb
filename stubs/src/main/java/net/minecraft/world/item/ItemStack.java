// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class ItemStack {
    private final Item item;

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    /**
     * Only a null item counts as empty here; the game also treats air and a zero count as empty.
     */
    public boolean isEmpty() { return item == null; }
}
