package net.minecraft;

// Stand-in for Minecraft 1.20.1's Enchantments: AQUA_AFFINITY.
public enum class_1893 {
    field_9105
}
