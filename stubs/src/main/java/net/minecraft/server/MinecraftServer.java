// Stand-in for Minecraft: a server on a world folder, with an overworld and a player list.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(Path worldFolder) {
        overworld = new ServerLevel(this, worldFolder);
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public void saveEverything() { overworld.getDataStorage().save(); }
}
