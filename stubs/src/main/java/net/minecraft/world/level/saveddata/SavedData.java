// Stand-in for Minecraft.
package net.minecraft.world.level.saveddata;

import java.nio.file.Path;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider registries);

    public void setDirty() { dirty = true; }

    /** Writes the data only when it changed since the last save. */
    public void save(Path file, HolderLookup.Provider registries) {
        if (dirty) {
            // Writes the tag bare, while the game nests it under "data" with a data version.
            save(new CompoundTag(), registries).write(file);
            dirty = false;
        }
    }

    public record Factory<T extends SavedData>(Supplier<T> constructor,
            BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer, Object type) {
    }
}
