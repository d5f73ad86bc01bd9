package net.minecraft;

// Stand-in for Minecraft 1.20.1's Identifier: a namespace and a path, equal by value.
public record class_2960(String namespace, String path) {
}
