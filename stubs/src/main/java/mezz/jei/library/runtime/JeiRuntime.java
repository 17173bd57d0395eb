// Stand-in for JEI: a runtime of categories, recipes per type and item ingredients, some hidden.
package mezz.jei.library.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import mezz.jei.api.recipe.IRecipeLookup;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.world.item.ItemStack;

@SuppressWarnings("unchecked")
public class JeiRuntime implements IJeiRuntime, IRecipeManager, IIngredientManager {
    private final List<IRecipeCategory<?>> categories;
    private final List<ItemStack> ingredients;
    private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    /** Hidden recipes and the recipe types of hidden categories. */
    private final Set<Object> hidden = new HashSet<>();

    public JeiRuntime(List<IRecipeCategory<?>> categories, List<ItemStack> ingredients) {
        this.categories = categories;
        this.ingredients = new ArrayList<>(ingredients);
    }

    public IRecipeManager getRecipeManager() { return this; }
    public IIngredientManager getIngredientManager() { return this; }

    public <R> IRecipeLookup<R> createRecipeLookup(RecipeType<R> recipeType) {
        return lookup((List<R>) recipes.getOrDefault(recipeType, List.of()), hidden::contains);
    }

    public IRecipeLookup<IRecipeCategory<?>> createRecipeCategoryLookup() {
        return lookup(categories, category -> hidden.contains(category.getRecipeType()));
    }

    public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
        recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(list);
    }

    /**
     * This stub ignores the recipe type and keeps one hidden set for every type, unlike JEI, which
     * hides recipes within the type given.
     */
    public <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> list) { hidden.addAll(list); }
    public <T> void unhideRecipes(RecipeType<T> recipeType, Collection<T> list) { hidden.removeAll(list); }
    public void hideRecipeCategory(RecipeType<?> recipeType) { hidden.add(recipeType); }
    public void unhideRecipeCategory(RecipeType<?> recipeType) { hidden.remove(recipeType); }

    /**
     * The ingredient type is ignored here and the item stacks are always returned, unlike JEI,
     * which returns the ingredients of the type asked for.
     */
    public <V> Collection<V> getAllIngredients(Class<V> ingredientType) {
        return (Collection<V>) List.copyOf(ingredients);
    }

    public <V> void addIngredientsAtRuntime(Class<V> ingredientType, Collection<V> list) {
        removeIngredientsAtRuntime(ingredientType, list);
        ingredients.addAll((Collection<ItemStack>) list);
    }

    /** Stacks of the same item count as the same ingredient. */
    public <V> void removeIngredientsAtRuntime(Class<V> ingredientType, Collection<V> list) {
        ingredients.removeIf(stack -> list.stream().anyMatch(other -> ((ItemStack) other).getItem() == stack.getItem()));
    }

    private static <T> IRecipeLookup<T> lookup(List<T> all, Predicate<T> isHidden) {
        return new IRecipeLookup<>() {
            private boolean includeHidden;

            public IRecipeLookup<T> includeHidden() {
                includeHidden = true;
                return this;
            }

            public Stream<T> get() {
                return all.stream().filter(entry -> includeHidden || !isHidden.test(entry));
            }
        };
    }
}
