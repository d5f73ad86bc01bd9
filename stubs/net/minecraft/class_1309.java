package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

// Stand-in for Minecraft 1.20.1's LivingEntity: equipment and status effects, and the tick the game runs.
public class class_1309 extends class_1297 {
    final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1294, class_1293> effects = new EnumMap<>(class_1294.class);

    public class_1309(class_1937 world) {
        super(world);
    }

    /**
     * Empty, unlike Minecraft, whose LivingEntity tick counts down and expires status effects.
     */
    public void method_5773() {
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean method_6016(class_1294 effect) {
        return effects.remove(effect) != null;
    }

    public class_1293 method_6112(class_1294 effect) {
        return effects.get(effect);
    }
}
