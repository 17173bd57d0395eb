// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class LivingEntity {
    private final Level level;

    public LivingEntity(Level level) { this.level = level; }
    public Level level() { return level; }
    public MinecraftServer getServer() { return level.getServer(); }
}
