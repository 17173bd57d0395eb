// Stand-in for Minecraft.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /**
     * Other packets are dropped, unlike the game's send.
     */
    public void send(Object packet) {
        if (packet instanceof ClientboundSetActionBarTextPacket actionBar) {
            player.show("action bar: " + actionBar.text().getString());
        }
    }
}
