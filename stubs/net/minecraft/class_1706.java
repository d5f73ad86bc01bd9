package net.minecraft;

// Stand-in for Minecraft 1.20.1's AnvilScreenHandler: its level cost, and the game's answer for inputs it can't combine.
public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = new class_3915();

    public class_1706(int syncId, class_1661 playerInventory) {
        super(null, syncId, playerInventory, null);
    }

    @Override
    public void method_24928() {
        field_22479.method_5447(0, class_1799.field_8037);
        field_7770.method_17404(0);
    }

    public int getLevelCost() {
        return field_7770.method_17407();
    }
}
