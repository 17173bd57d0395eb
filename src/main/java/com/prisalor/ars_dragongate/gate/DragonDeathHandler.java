/*
 * Listens on the mod's event bus for deaths and logins. Killing an Ender Dragon on the server
 * unlocks the gate. Each player who logs in is sent the current flag, so the client cache matches
 * the saved state from the start of the session.
 */
package com.prisalor.ars_dragongate.gate;

import com.prisalor.ars_dragongate.ArsDragongate;
import com.prisalor.ars_dragongate.network.GateNetwork;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = ArsDragongate.MODID)
public final class DragonDeathHandler {

	private DragonDeathHandler() {
	}

	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		if (!(event.getEntity() instanceof EnderDragon dragon)) {
			return;
		}
		// The unlock is stored only on the server, so client-side deaths are ignored.
		if (dragon.level().isClientSide) {
			return;
		}
		MinecraftServer server = dragon.getServer();
		if (server != null) {
			Gate.unlock(server);
		}
	}

	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			GateNetwork.syncToPlayer(player, Gate.isUnlocked(player.server));
		}
	}
}
