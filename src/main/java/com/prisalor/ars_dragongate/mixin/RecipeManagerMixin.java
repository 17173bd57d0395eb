/*
 * Hooks the return of RecipeManager.getRecipeFor, the lookup that crafting and the furnaces use.
 * When that lookup found a recipe that GatedContent judges gated in the given level, the caller
 * gets an empty Optional, as if nothing matched.
 */
package com.prisalor.ars_dragongate.mixin;

import com.prisalor.ars_dragongate.recipe.GatedContent;

import java.util.Optional;

import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * No NeoForge event lets a mod refuse a recipe, so the lookup that crafting and the furnaces use
 * finds nothing for a gated one.
 */
@Mixin(RecipeManager.class)
public abstract class RecipeManagerMixin {

    /**
     * Injecting at RETURN lets the vanilla lookup run in full; only the value handed back is
     * replaced.
     */
    @Inject(method = "getRecipeFor(Lnet/minecraft/world/item/crafting/RecipeType;Lnet/minecraft/world/item/crafting/RecipeInput;"
            + "Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/crafting/RecipeHolder;)Ljava/util/Optional;",
            at = @At("RETURN"), cancellable = true)
    private void ars_dragongate$gateRecipe(RecipeType<?> type, RecipeInput input, Level level, RecipeHolder<?> lastRecipe,
            CallbackInfoReturnable<Optional<? extends RecipeHolder<?>>> cir) {
        // orElse(null) passes null when nothing matched, and isGated answers false for null
        // (GateJobsTest checks this), so an empty result stays empty.
        if (GatedContent.isGated(cir.getReturnValue().orElse(null), level)) {
            cir.setReturnValue(Optional.empty());
        }
    }
}
