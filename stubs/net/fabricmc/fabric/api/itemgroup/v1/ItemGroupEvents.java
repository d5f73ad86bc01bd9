package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

// Stand-in for Fabric API's ItemGroupEvents: listeners kept per creative tab, run over its entries when it is built.
public final class ItemGroupEvents {
    private static final Map<class_2960, List<ModifyEntries>> LISTENERS = new HashMap<>();

    public static Event modifyEntriesEvent(class_2960 tab) {
        return listener -> LISTENERS.computeIfAbsent(tab, key -> new ArrayList<>()).add(listener);
    }

    // Builds the tab as the game does when the creative inventory shows it
    public static List<class_1799> buildEntries(class_2960 tab) {
        Entries entries = new Entries();
        LISTENERS.getOrDefault(tab, List.of()).forEach(listener -> listener.modifyEntries(entries));
        return entries.stacks;
    }

    public interface Event {
        void register(ModifyEntries listener);
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    public static final class Entries {
        private final List<class_1799> stacks = new ArrayList<>();

        public void method_45421(class_1792 item) {
            stacks.add(new class_1799(item));
        }
    }
}
