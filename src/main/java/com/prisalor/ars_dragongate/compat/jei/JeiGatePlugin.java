/*
 * Keeps JEI's live runtime in step with the gate. When JEI supplies its runtime, apply runs for
 * the current client gate state, and it runs again on every gate-change notification. Each apply
 * hides or unhides three groups in order: recipe categories whose type uid namespace is gated,
 * recipes in fixed vanilla categories whose result item is gated, and gated item ingredients. The
 * runtime, a lazily built list of gated stacks and the last applied state are static fields shared
 * across calls.
 */
package com.prisalor.ars_dragongate.compat.jei;

import com.prisalor.ars_dragongate.ArsDragongate;
import com.prisalor.ars_dragongate.config.GateConfig;
import com.prisalor.ars_dragongate.gate.ClientGateCache;
import com.prisalor.ars_dragongate.gate.GateChangeListeners;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * Hides gated content from JEI while the gate is locked, using JEI's live
 * runtime API: gated recipe categories, vanilla-category recipes whose output
 * is gated, and gated item ingredients are hidden, and shown again on unlock.
 *
 * We never depend on any Ars class: gating is by namespace and by item/output.
 */
@JeiPlugin
public class JeiGatePlugin implements IModPlugin {

    /**
     * These categories are gated per recipe by result item, not as whole categories. Only recipes
     * whose result item's namespace is gated are hidden, for example a crafting recipe that yields
     * such an item.
     */
    private static final List<RecipeType<? extends RecipeHolder<?>>> OUTPUT_CATEGORIES = List.of(
            RecipeTypes.CRAFTING,
            RecipeTypes.SMELTING,
            RecipeTypes.BLASTING,
            RecipeTypes.SMOKING,
            RecipeTypes.CAMPFIRE_COOKING,
            RecipeTypes.STONECUTTING,
            RecipeTypes.SMITHING);

    /**
     * Null before JEI supplies a runtime and after it withdraws one; apply does nothing while it
     * is null.
     */
    private static IJeiRuntime runtime;
    /**
     * Built on the first ingredient step and reused by every later hide and unhide, so both
     * directions pass JEI the same stacks.
     */
    private static List<ItemStack> gatedItemCache;
    /**
     * Null means nothing has been applied to the current runtime, so the next apply always runs.
     */
    private static Boolean lastAppliedUnlocked;

    @Override
    public ResourceLocation getPluginUid() {
        return ArsDragongate.id("jei");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        runtime = jeiRuntime;
        // Cleared so the first apply on a new runtime goes through, even if the state matches what
        // the previous runtime last received.
        lastAppliedUnlocked = null;
        GateChangeListeners.add(JeiGatePlugin::apply);
        apply(ClientGateCache.isUnlocked());
    }

    @Override
    public void onRuntimeUnavailable() {
        runtime = null;
        lastAppliedUnlocked = null;
    }

    /** Idempotent; each step isolated so a failure can't abort the rest. */
    private static void apply(boolean unlocked) {
        if (runtime == null) return;
        // Example: last true and called with true returns at once; last true and called with false
        // hides all three groups.
        if (lastAppliedUnlocked != null && lastAppliedUnlocked == unlocked) return;
        // Each group runs inside step, so an exception is logged and the following groups still
        // run.
        step("categories", () -> applyCategories(unlocked));
        step("output-recipes", () -> applyOutputRecipes(unlocked));
        step("ingredients", () -> applyIngredients(unlocked));
        // Recorded even when a step failed, so a failed group is not retried until the state
        // flips.
        lastAppliedUnlocked = unlocked;
    }

    private static void step(String name, Runnable action) {
        try {
            action.run();
        } catch (Throwable t) {
            ArsDragongate.LOGGER.error("JEI gate step '{}' failed", name, t);
        }
    }

    private static void applyIngredients(boolean unlocked) {
        List<ItemStack> gated = gatedItems();
        // An empty list skips the JEI calls entirely.
        if (gated.isEmpty()) return;
        IIngredientManager manager = runtime.getIngredientManager();
        if (unlocked) {
            manager.addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, gated);
        } else {
            manager.removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, gated);
        }
    }

    private static void applyCategories(boolean unlocked) {
        IRecipeManager recipes = runtime.getRecipeManager();
        // includeHidden is needed so that categories hidden while locked are still found and can
        // be unhidden.
        recipes.createRecipeCategoryLookup().includeHidden().get().forEach(category -> {
            RecipeType<?> type = category.getRecipeType();
            if (!GateConfig.isGatedNamespace(type.getUid().getNamespace())) return;
            if (unlocked) {
                recipes.unhideRecipeCategory(type);
            } else {
                recipes.hideRecipeCategory(type);
            }
        });
    }

    private static void applyOutputRecipes(boolean unlocked) {
        HolderLookup.Provider registries = clientRegistries();
        // Without a loaded client level there is nothing to resolve results against, so the whole
        // group is skipped for this apply.
        if (registries == null) return;
        IRecipeManager recipes = runtime.getRecipeManager();
        for (RecipeType<? extends RecipeHolder<?>> category : OUTPUT_CATEGORIES) {
            applyByOutput(recipes, category, unlocked, registries);
        }
    }

    private static <R extends RecipeHolder<?>> void applyByOutput(
            IRecipeManager recipes, RecipeType<R> type, boolean unlocked, HolderLookup.Provider registries) {
        // Hidden recipes must be included in the lookup, otherwise unlocking would find nothing to
        // unhide.
        List<R> gated = recipes.createRecipeLookup(type)
                .includeHidden()
                .get()
                .filter(holder -> isGatedResult(holder, registries))
                .collect(Collectors.toList());
        if (gated.isEmpty()) return;
        if (unlocked) {
            recipes.unhideRecipes(type, gated);
        } else {
            recipes.hideRecipes(type, gated);
        }
    }

    private static boolean isGatedResult(RecipeHolder<?> holder, HolderLookup.Provider registries) {
        // Any exception while reading the result counts as not gated, so one recipe cannot abort
        // the filter for its whole category.
        try {
            ItemStack result = holder.value().getResultItem(registries);
            if (result == null || result.isEmpty()) return false;
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(result.getItem());
            return GateConfig.isGatedNamespace(id.getNamespace());
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static HolderLookup.Provider clientRegistries() {
        Minecraft mc = Minecraft.getInstance();
        return mc.level == null ? null : mc.level.registryAccess();
    }

    private static List<ItemStack> gatedItems() {
        // The registry is scanned once, and each matching item gets a single default stack.
        if (gatedItemCache != null) return gatedItemCache;
        List<ItemStack> list = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            if (GateConfig.isGatedNamespace(id.getNamespace())) {
                list.add(new ItemStack(item));
            }
        }
        gatedItemCache = list;
        return list;
    }
}
