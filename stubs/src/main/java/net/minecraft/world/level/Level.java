// Stand-in for Minecraft: a client or server level that answers the blocks the host placed.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {
    };

    public Level(boolean isClientSide, MinecraftServer server) {
        this.isClientSide = isClientSide;
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    /**
     * A position with nothing placed gives null here, while the game answers air.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }

    /**
     * Stores only, with no neighbour updates.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public HolderLookup.Provider registryAccess() { return registries; }
}
