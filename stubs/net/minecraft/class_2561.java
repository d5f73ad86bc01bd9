package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

// Stand-in for Minecraft 1.20.1's Text: a literal string or a translatable key, with a formatting.
public class class_2561 {
    private final String text;
    private final boolean translatable;
    public class_124 formatting;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, false);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    // getString: a key reads through assets/<namespace>/lang/en_us.json of the registered namespaces, else as itself
    public String method_10851() {
        // Only namespaces of registered items are searched, re-reading each file on every call,
        // whereas Minecraft looks keys up in its loaded Language, built from every namespace.
        for (class_2960 id : translatable ? class_7923.field_41178.entries.keySet() : Set.<class_2960>of()) {
            try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + id.namespace() + "/lang/en_us.json")) {
                Map<?, ?> lang = in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
                if (lang.containsKey(text)) {
                    return (String) lang.get(text);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return text;
    }
}
