// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {

    boolean matches(T input, Level level);

    ItemStack getResultItem(HolderLookup.Provider registries);

    RecipeType<?> getType();
}
