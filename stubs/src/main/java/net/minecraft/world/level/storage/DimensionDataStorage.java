// Stand-in for Minecraft: saved data of a level, cached, else read from its file, else new.
package net.minecraft.world.level.storage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path folder;
    private final HolderLookup.Provider registries;

    public DimensionDataStorage(Path folder, HolderLookup.Provider registries) {
        this.folder = folder;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = folder.resolve(key + ".dat");
            // A file that can't be read throws here, while the game logs the error and starts the
            // data fresh.
            return Files.exists(file)
                    ? factory.deserializer().apply(CompoundTag.read(file), registries)
                    : factory.constructor().get();
        });
    }

    public void save() {
        cache.forEach((name, data) -> data.save(folder.resolve(name + ".dat"), registries));
    }
}
