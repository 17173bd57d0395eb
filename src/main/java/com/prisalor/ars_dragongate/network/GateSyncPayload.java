/*
 * Network message holding one boolean, the unlock flag. The codec maps the record's constructor
 * and accessor onto a single encoded boolean.
 */
package com.prisalor.ars_dragongate.network;

import com.prisalor.ars_dragongate.ArsDragongate;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record GateSyncPayload(boolean unlocked) implements CustomPacketPayload {

	/**
	 * The type id ties this payload to its registered handler.
	 */
	public static final Type<GateSyncPayload> TYPE = new Type<>(ArsDragongate.id("gate_sync"));

	public static final StreamCodec<ByteBuf, GateSyncPayload> STREAM_CODEC =
			ByteBufCodecs.BOOL.map(GateSyncPayload::new, GateSyncPayload::unlocked);

	@Override
	public Type<GateSyncPayload> type() {
		return TYPE;
	}
}
