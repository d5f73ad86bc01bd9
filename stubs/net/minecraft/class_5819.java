package net.minecraft;

// Stand-in for Minecraft 1.20.1's Random.
public class class_5819 extends java.util.Random {
    public float method_43057() {
        return nextFloat();
    }

    public int method_43048(int bound) {
        return nextInt(bound);
    }
}
