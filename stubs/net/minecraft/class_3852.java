package net.minecraft;

// Stand-in for Minecraft 1.20.1's VillagerProfession: LIBRARIAN.
public enum class_3852 {
    field_17060
}
