/*
 * Cancels Ars Nouveau spell casts while spell gating is enabled and the caster's level is still
 * locked. It also tells a server-side player why.
 */
package com.prisalor.ars_dragongate.compat.ars;

import com.hollingsworth.arsnouveau.api.event.SpellCastEvent;
import com.prisalor.ars_dragongate.config.GateConfig;
import com.prisalor.ars_dragongate.gate.Gate;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;

public final class SpellGateHandler {

    private SpellGateHandler() {}

    @SubscribeEvent
    public static void onSpellCast(SpellCastEvent event) {
        // With spell gating off in config, casts go through whatever the gate state is.
        if (!GateConfig.GATE_SPELLS.get()) return;

        Level level = event.getWorld();
        if (Gate.isUnlocked(level)) return;

        // The cast is cancelled on both logical sides, but only a server-side player gets the
        // message, so other casters are blocked silently.
        event.setCanceled(true);

        LivingEntity caster = event.getEntity();
        if (!level.isClientSide && caster instanceof ServerPlayer player) {
            // Passing true shows the text in the action bar rather than in chat.
            player.displayClientMessage(
                    Component.translatable("ars_dragongate.gate.locked.spell")
                            .withStyle(ChatFormatting.LIGHT_PURPLE),
                    true);
        }
    }
}
