package net.minecraft;

// Stand-in for Minecraft 1.20.1's World: whether it is the client's.
public record class_1937(boolean method_8608) {
}
