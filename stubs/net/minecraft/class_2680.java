package net.minecraft;

// Stand-in for Minecraft 1.20.1's BlockState, a type only.
public class class_2680 {
}
