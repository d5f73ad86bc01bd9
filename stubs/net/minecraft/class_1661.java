package net.minecraft;

// Stand-in for Minecraft 1.20.1's PlayerInventory, a type only.
public class class_1661 {
}
