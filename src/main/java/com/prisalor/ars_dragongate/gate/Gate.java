/*
 * Central gate query and unlock entry point. On the client, reads come from the client cache; on
 * the server, they come from the overworld's saved state. With no level or no server, the gate
 * counts as open. unlock sets the saved flag once, then pushes the new state to all clients and
 * notifies each online player with a title, a chat line and a sound.
 */
package com.prisalor.ars_dragongate.gate;

import com.prisalor.ars_dragongate.network.GateNetwork;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public final class Gate {

	private Gate() {
	}

	public static boolean isUnlocked(Level level) {
		if (level == null) {
			return true;
		}
		if (level.isClientSide) {
			return ClientGateCache.isUnlocked();
		}
		MinecraftServer server = level.getServer();
		return server == null || GateState.get(server).isDragonDefeated();
	}

	public static boolean isUnlocked(MinecraftServer server) {
		return server == null || GateState.get(server).isDragonDefeated();
	}

	public static void unlock(MinecraftServer server) {
		// markDragonDefeated returns false when the flag is already set, so later dragon kills
		// send no packets or messages.
		if (server == null || !GateState.get(server).markDragonDefeated()) {
			return;
		}
		GateNetwork.syncToAll(server, true);
		Component headline = Component.translatable("ars_dragongate.unlock.title")
				.withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD);
		Component lore = Component.translatable("ars_dragongate.unlock.subtitle")
				.withStyle(ChatFormatting.AQUA);
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			player.connection.send(new ClientboundSetActionBarTextPacket(headline));
			player.sendSystemMessage(lore);
			player.playNotifySound(SoundEvents.BEACON_ACTIVATE, SoundSource.MASTER, 1.0f, 0.6f);
		}
	}
}
