package net.minecraft;

// Stand-in for Minecraft 1.20.1's PlayerEntity: its block breaking speed, from a base of 1.0.
public class class_1657 extends class_1309 {
    public class_1657(class_1937 world) {
        super(world);
    }

    public float method_7351(class_2680 state) {
        float speed = 1.0f;
        if (method_5869() && class_1890.method_8203(class_1893.field_9105, this) == 0) {
            speed /= 5.0f;
        }
        if (!method_24828()) {
            speed /= 5.0f;
        }
        return speed;
    }
}
