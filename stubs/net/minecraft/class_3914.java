package net.minecraft;

// Stand-in for Minecraft 1.20.1's ScreenHandlerContext, a type only.
public interface class_3914 {
}
