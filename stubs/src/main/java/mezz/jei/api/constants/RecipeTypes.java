// Stand-in for JEI.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

public final class RecipeTypes {
    /**
     * Typed RecipeHolder<?> here, while JEI types each constant by its own recipe class.
     */
    public static final RecipeType<RecipeHolder<?>> CRAFTING = vanilla("crafting"), SMELTING = vanilla("smelting"),
            BLASTING = vanilla("blasting"), SMOKING = vanilla("smoking"), CAMPFIRE_COOKING = vanilla("campfire_cooking"),
            STONECUTTING = vanilla("stonecutting"), SMITHING = vanilla("smithing");

    private static RecipeType<RecipeHolder<?>> vanilla(String path) {
        return new RecipeType<>(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
