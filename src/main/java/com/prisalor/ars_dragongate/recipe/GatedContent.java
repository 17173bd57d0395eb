/*
 * Decides whether a recipe should be hidden or blocked. isGated returns false if gating is off in
 * config or the world's gate is unlocked. Otherwise it tests the recipe id's namespace against the
 * configured gated namespaces, then falls back to the registry namespace of the result item.
 */
package com.prisalor.ars_dragongate.recipe;

import com.prisalor.ars_dragongate.config.GateConfig;
import com.prisalor.ars_dragongate.gate.Gate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

public final class GatedContent {
    private GatedContent() {}

    public static boolean isGated(RecipeHolder<?> holder, Level level) {
        if (holder == null) {
            return false;
        }
        if (!GateConfig.GATE_RECIPES.get()) {
            return false;
        }
        if (Gate.isUnlocked(level)) {
            return false;
        }
        return belongsToGatedNamespace(holder, level);
    }

    private static boolean belongsToGatedNamespace(RecipeHolder<?> holder, Level level) {
        ResourceLocation id = holder.id();
        if (id != null && GateConfig.isGatedNamespace(id.getNamespace())) {
            return true;
        }
        // Otherwise fall back to the namespace of the recipe's result item
        try {
            ItemStack result = holder.value().getResultItem(level.registryAccess());
            // An absent or empty result leaves only the recipe id, which already failed the check,
            // so the recipe is not gated.
            if (result == null || result.isEmpty()) {
                return false;
            }
            ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(result.getItem());
            return GateConfig.isGatedNamespace(itemId.getNamespace());
        } catch (Exception e) {
            return false;
        }
    }
}
