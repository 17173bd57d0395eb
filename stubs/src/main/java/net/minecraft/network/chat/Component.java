// Stand-in for Minecraft: a translatable text, shown from the en_us lang file of its namespace.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();

    private final String key;

    private Component(String key) { this.key = key; }
    public static Component translatable(String key) { return new Component(key); }
    /**
     * Formats are ignored here, while the game's withStyle applies them to the text.
     */
    public Component withStyle(ChatFormatting... formats) { return this; }

    public String getString() {
        Map<?, ?> language = LANGUAGES.computeIfAbsent(key.substring(0, Math.max(0, key.indexOf('.'))), namespace -> {
            InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        });
        Object text = language.get(key);
        return text == null ? key : text.toString();
    }

    public String toString() { return getString(); }
}
