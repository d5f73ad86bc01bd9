package net.minecraft;

// Stand-in for Minecraft 1.20.1's StatusEffects: WATER_BREATHING, NIGHT_VISION, DOLPHINS_GRACE.
public enum class_1294 {
    field_5923, field_5925, field_5900
}
