// Stand-in for EMI: a reload builds the index afresh from what the host added, then runs every plugin.
package dev.emi.emi.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiStack;

public final class EmiReloadManager {
    public static final List<EmiPlugin> PLUGINS = new ArrayList<>();
    public static final List<EmiStack> STACKS = new ArrayList<>();
    public static final List<EmiRecipe> RECIPES = new ArrayList<>();
    /** What EMI shows since the last reload. */
    public static List<EmiStack> shownStacks = List.of();
    public static List<EmiRecipe> shownRecipes = List.of();

    public static void reload() {
        List<EmiStack> stacks = new ArrayList<>(STACKS);
        List<EmiRecipe> recipes = new ArrayList<>(RECIPES);
        EmiRegistry registry = new EmiRegistry() {
            public void removeEmiStacks(Predicate<EmiStack> predicate) { stacks.removeIf(predicate); }
            public void removeRecipes(Predicate<EmiRecipe> predicate) { recipes.removeIf(predicate); }
        };
        PLUGINS.forEach(plugin -> plugin.register(registry));
        shownStacks = stacks;
        shownRecipes = recipes;
    }
}
