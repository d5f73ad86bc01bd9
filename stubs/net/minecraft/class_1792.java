package net.minecraft;

import java.util.List;

// Stand-in for Minecraft 1.20.1's Item: its settings, its translation key and the hooks items override.
public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public int method_7882() {
        return maxCount;
    }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.namespace() + "." + id.path();
    }

    /**
     * Always false here, whereas Minecraft's Item gives a glint to any stack with enchantments.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
