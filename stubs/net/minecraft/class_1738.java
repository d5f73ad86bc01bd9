package net.minecraft;

// Stand-in for Minecraft 1.20.1's ArmorItem: an item worn in one equipment slot.
public class class_1738 extends class_1792 {
    private final class_1304 slot;

    public class_1738(class_1304 slot, class_1793 settings) {
        super(settings);
        this.slot = slot;
    }

    public class_1304 method_7685() {
        return slot;
    }
}
