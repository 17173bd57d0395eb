/*
 * Registers and sends the server-to-client packet that carries the unlock flag. The server sends
 * it to one player on login or to everyone on unlock. On the client, the handler updates
 * ClientGateCache before notifying GateChangeListeners, so listeners read the new value.
 */
package com.prisalor.ars_dragongate.network;

import com.prisalor.ars_dragongate.gate.ClientGateCache;
import com.prisalor.ars_dragongate.gate.GateChangeListeners;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class GateNetwork {

	private static final String PROTOCOL_VERSION = "1";

	private GateNetwork() {
	}

	public static void register(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);
		registrar.playToClient(GateSyncPayload.TYPE, GateSyncPayload.STREAM_CODEC, GateNetwork::handleClient);
	}

	private static void handleClient(GateSyncPayload payload, IPayloadContext context) {
		// enqueueWork moves the update off the network thread onto the client main thread.
		context.enqueueWork(() -> {
			ClientGateCache.set(payload.unlocked());
			GateChangeListeners.fire(payload.unlocked());
		});
	}

	public static void syncToPlayer(ServerPlayer player, boolean unlocked) {
		PacketDistributor.sendToPlayer(player, new GateSyncPayload(unlocked));
	}

	public static void syncToAll(MinecraftServer server, boolean unlocked) {
		PacketDistributor.sendToAllPlayers(new GateSyncPayload(unlocked));
	}
}
