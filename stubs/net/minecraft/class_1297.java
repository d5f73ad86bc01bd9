package net.minecraft;

// Stand-in for Minecraft 1.20.1's Entity: its world, and the water and ground states the game sets each tick.
public class class_1297 {
    private final class_1937 world;
    public boolean touchingWater;
    public boolean submergedInWater;
    public boolean onGround;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_5869() {
        return submergedInWater;
    }

    public boolean method_24828() {
        return onGround;
    }
}
