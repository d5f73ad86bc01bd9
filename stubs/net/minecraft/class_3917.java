package net.minecraft;

// Stand-in for Minecraft 1.20.1's ScreenHandlerType, a type only.
public class class_3917<T> {
}
