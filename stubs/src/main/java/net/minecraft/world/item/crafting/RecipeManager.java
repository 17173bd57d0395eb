// Stand-in for Minecraft: declares the lookup that the mod's mixin targets. The game's recipe
// matching isn't rebuilt, and no mixin runtime runs here.
package net.minecraft.world.item.crafting;

import java.util.Optional;

import net.minecraft.world.level.Level;

public class RecipeManager {

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(
            RecipeType<T> type, I input, Level level, RecipeHolder<T> lastRecipe) {
        throw new UnsupportedOperationException("the game's recipe lookup");
    }
}
