// Stand-in for Minecraft: finds the first recipe of a type that matches the input.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.Level;

public class RecipeManager {
    private List<RecipeHolder<?>> recipes = List.of();

    public void replaceRecipes(List<RecipeHolder<?>> recipes) { this.recipes = List.copyOf(recipes); }

    /** The lookup that the other overloads, crafting and the furnaces go through. */
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(
            RecipeType<T> type, I input, Level level, RecipeHolder<T> lastRecipe) {
        return recipes.stream()
                .filter(holder -> holder.value().getType() == type && ((Recipe<I>) holder.value()).matches(input, level))
                .map(holder -> (RecipeHolder<T>) holder)
                .findFirst();
    }
}
