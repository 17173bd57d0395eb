// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, Path worldFolder) {
        super(false, server);
        dataStorage = new DimensionDataStorage(worldFolder.resolve("data"), registryAccess());
    }

    public DimensionDataStorage getDataStorage() { return dataStorage; }
}
