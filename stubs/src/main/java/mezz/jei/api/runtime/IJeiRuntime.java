// Stand-in for JEI.
package mezz.jei.api.runtime;

import mezz.jei.api.recipe.IRecipeManager;

public interface IJeiRuntime {

    IRecipeManager getRecipeManager();

    IIngredientManager getIngredientManager();
}
