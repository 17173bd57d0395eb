// Stand-in for JEI.
package mezz.jei.api.constants;

import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
    /**
     * JEI's ITEM_STACK is an IIngredientTypeWithSubtypes, not a Class.
     */
    public static final Class<ItemStack> ITEM_STACK = ItemStack.class;
}
