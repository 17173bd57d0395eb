// Stand-in for EMI.
package dev.emi.emi.api;

import java.util.function.Predicate;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiStack;

public interface EmiRegistry {

    void removeEmiStacks(Predicate<EmiStack> predicate);

    void removeRecipes(Predicate<EmiRecipe> predicate);
}
