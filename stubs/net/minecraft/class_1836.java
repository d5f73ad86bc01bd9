package net.minecraft;

// Stand-in for Minecraft 1.20.1's TooltipContext, a type only.
public interface class_1836 {
}
