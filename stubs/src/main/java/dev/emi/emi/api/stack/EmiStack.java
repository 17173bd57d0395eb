// Stand-in for EMI: an item stack, known by its item's registry id.
package dev.emi.emi.api.stack;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class EmiStack {
    private final ItemStack stack;

    private EmiStack(ItemStack stack) { this.stack = stack; }
    public static EmiStack of(ItemStack stack) { return new EmiStack(stack); }

    public ResourceLocation getId() {
        return stack.isEmpty() ? null : BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    public ItemStack getItemStack() { return stack; }
}
