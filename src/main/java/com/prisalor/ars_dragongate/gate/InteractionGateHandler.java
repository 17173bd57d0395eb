/*
 * While the gate is locked and interaction gating is on, blocks right-click use of gated content.
 * Clicking a block from a gated namespace denies that block's use, and right-clicking a gated
 * non-block item cancels its use. Both paths check the config switch first and then the gate.
 * These events fire on both sides, so the locked notice is sent to the action bar only from the
 * server side.
 */
package com.prisalor.ars_dragongate.gate;

import com.prisalor.ars_dragongate.ArsDragongate;
import com.prisalor.ars_dragongate.config.GateConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = ArsDragongate.MODID)
public final class InteractionGateHandler {

	private InteractionGateHandler() {
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (!GateConfig.GATE_INTERACTIONS.get()) {
			return;
		}
		Level level = event.getLevel();
		if (Gate.isUnlocked(level)) {
			return;
		}
		BlockState state = level.getBlockState(event.getPos());
		ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
		if (GateConfig.isGatedNamespace(blockId.getNamespace())) {
			// Only the block's own use is denied; the held item can still act, so placing a block
			// against a gated block stays possible.
			event.setUseBlock(TriState.FALSE);
			notifyDormant(event.getEntity());
		}
	}

	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		if (!GateConfig.GATE_INTERACTIONS.get()) {
			return;
		}
		Level level = event.getLevel();
		if (Gate.isUnlocked(level)) {
			return;
		}
		ItemStack stack = event.getItemStack();
		// Block items stay usable so gated blocks can still be placed.
		if (stack.getItem() instanceof BlockItem) {
			return;
		}
		ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
		if (GateConfig.isGatedNamespace(itemId.getNamespace())) {
			event.setCanceled(true);
			// Cancelling alone does not decide the outcome, so FAIL is set as the interaction
			// result returned to the caller.
			event.setCancellationResult(InteractionResult.FAIL);
			notifyDormant(event.getEntity());
		}
	}

	private static void notifyDormant(Player player) {
		if (player instanceof ServerPlayer serverPlayer) {
			serverPlayer.displayClientMessage(Component.translatable("ars_dragongate.gate.locked.use")
					.withStyle(ChatFormatting.LIGHT_PURPLE), true);
		}
	}
}
