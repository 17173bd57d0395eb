// Stand-in for NeoForge's loader.
package net.neoforged.fml.config;

public class ModConfig {

    public enum Type {
        COMMON
    }
}
