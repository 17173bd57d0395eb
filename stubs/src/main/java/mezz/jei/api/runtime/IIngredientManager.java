// Stand-in for JEI.
package mezz.jei.api.runtime;

import java.util.Collection;

/**
 * JEI's methods here take an IIngredientType<V>; this stub takes a Class<V>.
 */
public interface IIngredientManager {

    <V> Collection<V> getAllIngredients(Class<V> ingredientType);

    <V> void addIngredientsAtRuntime(Class<V> ingredientType, Collection<V> ingredients);

    <V> void removeIngredientsAtRuntime(Class<V> ingredientType, Collection<V> ingredients);
}
