// Stand-in for Minecraft: typed values, kept in a file through Java serialization.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

/**
 * Saved by Java serialization, not the game's NBT format, so the game can't read these files.
 */
public class CompoundTag implements Serializable {
    private final HashMap<String, Object> tags = new HashMap<>();

    public boolean getBoolean(String key) { return Boolean.TRUE.equals(tags.get(key)); }
    public void putBoolean(String key, boolean value) { tags.put(key, value); }

    public static CompoundTag read(Path file) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (CompoundTag) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void write(Path file) {
        try {
            Files.createDirectories(file.getParent());
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
                out.writeObject(this);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
