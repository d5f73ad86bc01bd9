package net.minecraft;

// Stand-in for Minecraft 1.20.1's ItemGroups: the key of the creative tab the mod fills.
public class class_7706 {
    public static final class_2960 field_41062 = new class_2960("minecraft", "ingredients");
}
