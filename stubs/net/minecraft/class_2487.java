package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft 1.20.1's NbtCompound, holding the booleans the mod stores.
public class class_2487 {
    private final Map<String, Boolean> values = new HashMap<>();

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return values.getOrDefault(key, false);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }
}
