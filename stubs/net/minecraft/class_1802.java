package net.minecraft;

// Stand-in for Minecraft 1.20.1's Items: the two the mod trades with.
public class class_1802 {
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8529 = register("book");

    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path), new class_1792(new class_1792.class_1793()));
    }
}
