package net.minecraft;

// Stand-in for Minecraft 1.20.1's EnchantmentHelper.
public class class_1890 {
    // The highest level of the enchantment on the entity's equipped stacks
    public static int method_8203(class_1893 enchantment, class_1309 entity) {
        int level = 0;
        for (class_1799 stack : entity.equipment.values()) {
            level = Math.max(level, stack.enchantments.getOrDefault(enchantment, 0));
        }
        return level;
    }
}
