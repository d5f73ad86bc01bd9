package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Minecraft 1.20.1's ItemStack: an item, a count, an optional tag and enchantments.
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;
    private class_2487 nbt;
    final Map<class_1893, Integer> enchantments = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    /**
     * Enchantments go in a separate map, not the tag, so method_7985 stays false, unlike
     * Minecraft, which stores them in the stack's NBT.
     */
    public void method_7978(class_1893 enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    // The name line, then what the item adds
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        List<class_2561> tooltip = new ArrayList<>();
        tooltip.add(class_2561.method_43471(item.method_7876()));
        item.method_7851(this, player == null ? null : player.method_37908(), tooltip, context);
        return tooltip;
    }
}
