package com.prisalor.ars_dragongate.compat.emi;

import com.prisalor.ars_dragongate.ArsDragongate;
import com.prisalor.ars_dragongate.config.GateConfig;
import com.prisalor.ars_dragongate.gate.ClientGateCache;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Hides gated items and their recipes from EMI's index while the gate is locked,
 * via {@link EmiRegistry#removeEmiStacks}/{@link EmiRegistry#removeRecipes}.
 * The reverse (re-adding on unlock) is handled by {@link EmiCompat} triggering
 * {@code EmiReloadManager.reload()}, which re-runs {@link #register} from scratch.
 */
@EmiEntrypoint
public class EmiGatePlugin implements EmiPlugin {

    /** Gate state this plugin last applied (null = never). Shared with {@link EmiCompat}. */
    static volatile Boolean appliedUnlocked;

    /**
     * Runs again on every EMI reload. When the gate is unlocked it removes nothing, and because a
     * reload starts from scratch, gated entries come back.
     */
    @Override
    public void register(EmiRegistry registry) {
        boolean unlocked = ClientGateCache.isUnlocked();
        // The state is recorded before removal, so it stays set even if removal fails. EmiCompat
        // uses it to skip redundant reloads.
        appliedUnlocked = unlocked;
        if (unlocked) return;
        try {
            registry.removeEmiStacks(EmiGatePlugin::isGatedStack);
            registry.removeRecipes(EmiGatePlugin::isGatedRecipe);
        } catch (Throwable t) {
            ArsDragongate.LOGGER.error("EMI gate register failed", t);
        }
    }

    /**
     * A stack matches by its EMI id first, then by the registry namespace of its item. A non-item
     * stack with a non-gated id is kept.
     */
    private static boolean isGatedStack(EmiStack stack) {
        ResourceLocation id = stack.getId();
        if (id != null && GateConfig.isGatedNamespace(id.getNamespace())) return true;
        ItemStack item = stack.getItemStack();
        if (!item.isEmpty()) {
            ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item.getItem());
            return GateConfig.isGatedNamespace(itemId.getNamespace());
        }
        return false;
    }

    /**
     * A recipe is hidden if its id, its category or any output is gated. Inputs are not checked,
     * so a non-gated output made from gated inputs stays visible.
     */
    private static boolean isGatedRecipe(EmiRecipe recipe) {
        ResourceLocation recipeId = recipe.getId();
        if (recipeId != null && GateConfig.isGatedNamespace(recipeId.getNamespace())) return true;

        EmiRecipeCategory category = recipe.getCategory();
        if (category != null && category.getId() != null
                && GateConfig.isGatedNamespace(category.getId().getNamespace())) return true;

        for (EmiStack output : recipe.getOutputs()) {
            if (isGatedStack(output)) return true;
        }
        return false;
    }
}
