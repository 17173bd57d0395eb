// Stand-in for EMI.
package dev.emi.emi.api.recipe;

import java.util.List;

import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.resources.ResourceLocation;

public interface EmiRecipe {

    EmiRecipeCategory getCategory();

    ResourceLocation getId();

    List<EmiStack> getOutputs();
}
