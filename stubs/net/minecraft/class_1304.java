package net.minecraft;

// Stand-in for Minecraft 1.20.1's EquipmentSlot: HEAD, CHEST.
public enum class_1304 {
    field_6169, field_6174
}
