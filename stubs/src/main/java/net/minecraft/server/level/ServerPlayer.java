// Stand-in for Minecraft: what the player is shown is kept in a list and printed.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public final List<String> shown = new ArrayList<>();

    public ServerPlayer(MinecraftServer server) {
        super(server.overworld());
        this.server = server;
    }

    public void show(String line) {
        shown.add(line);
        System.out.println("  [player sees] " + line);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        if (actionBar) {
            connection.send(new ClientboundSetActionBarTextPacket(message));
        } else {
            sendSystemMessage(message);
        }
    }

    public void sendSystemMessage(Component message) { show("chat: " + message.getString()); }

    /**
     * Only the sound id is recorded, and source, volume and pitch are ignored, while the game
     * sends a sound packet to this player's client.
     */
    public void playNotifySound(ResourceLocation sound, SoundSource source, float volume, float pitch) {
        show("sound: " + sound);
    }
}
