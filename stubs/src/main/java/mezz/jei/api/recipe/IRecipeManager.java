// Stand-in for JEI.
package mezz.jei.api.recipe;

import java.util.Collection;
import java.util.List;

import mezz.jei.api.recipe.category.IRecipeCategory;

public interface IRecipeManager {

    <R> IRecipeLookup<R> createRecipeLookup(RecipeType<R> recipeType);

    /**
     * JEI returns an IRecipeCategoriesLookup here; this stub reuses IRecipeLookup.
     */
    IRecipeLookup<IRecipeCategory<?>> createRecipeCategoryLookup();

    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);

    <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> recipes);

    <T> void unhideRecipes(RecipeType<T> recipeType, Collection<T> recipes);

    void hideRecipeCategory(RecipeType<?> recipeType);

    void unhideRecipeCategory(RecipeType<?> recipeType);
}
