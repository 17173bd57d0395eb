// Stand-in for JEI.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    private final ResourceLocation uid;

    public RecipeType(ResourceLocation uid) { this.uid = uid; }

    public ResourceLocation getUid() { return uid; }
}
