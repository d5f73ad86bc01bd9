package net.minecraft;

// Stand-in for Minecraft 1.20.1's ForgingScreenHandler: two input slots, one output slot, and the result to work out.
public abstract class class_4861 {
    public final class_1263 field_22480 = new class_1263(2);
    public final class_1263 field_22479 = new class_1263(1);

    public class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
    }

    public abstract void method_24928();
}
