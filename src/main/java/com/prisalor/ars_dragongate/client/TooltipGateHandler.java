/*
 * Client tooltip listener that marks items as sealed while the client gate cache reports locked.
 * An item is marked only when GateConfig.isGatedNamespace accepts the namespace of its registry
 * key. Holding Shift shows a two-line sealed notice with a hint; otherwise one short line is
 * shown.
 */
package com.prisalor.ars_dragongate.client;

import com.prisalor.ars_dragongate.ArsDragongate;
import com.prisalor.ars_dragongate.config.GateConfig;
import com.prisalor.ars_dragongate.gate.ClientGateCache;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = ArsDragongate.MODID, value = Dist.CLIENT)
public final class TooltipGateHandler {

    private TooltipGateHandler() {}

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // Once unlocked, every tooltip returns here before any registry lookup or config check.
        if (ClientGateCache.isUnlocked()) return;

        ItemStack stack = event.getItemStack();
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (!GateConfig.isGatedNamespace(id.getNamespace())) return;

        // Shift is read each time the tooltip event fires, so pressing or releasing it switches
        // between the long and short forms.
        if (Screen.hasShiftDown()) {
            event.getToolTip().add(Component.translatable("ars_dragongate.tooltip.sealed")
                    .withStyle(ChatFormatting.DARK_PURPLE));
            event.getToolTip().add(Component.translatable("ars_dragongate.tooltip.sealed.hint")
                    .withStyle(ChatFormatting.DARK_GRAY));
        } else {
            event.getToolTip().add(Component.translatable("ars_dragongate.tooltip.sealed.short")
                    .withStyle(ChatFormatting.DARK_PURPLE));
        }
    }
}
