package net.minecraft;

// Stand-in for Minecraft 1.20.1's StatusEffectInstance.
public record class_1293(class_1294 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
    public boolean method_5591() {
        return ambient;
    }
}
