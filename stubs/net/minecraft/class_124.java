package net.minecraft;

// Stand-in for Minecraft 1.20.1's Formatting: GRAY, BLUE, AQUA.
public enum class_124 {
    field_1080, field_1078, field_1075
}
