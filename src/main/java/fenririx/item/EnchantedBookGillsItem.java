package fenririx.item;

import fenririx.EnchantedBookGills;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Custom item that represents an Enchanted Book of Gills.
 * This is an enchanted book that can be applied to a helmet.
 * 
 * When applied to a helmet, grants:
 * - Water Breathing
 * - Night Vision
 * - Dolphins Grace
 * - Normal mining speed while in water (no penalty)
 */
public class EnchantedBookGillsItem extends class_1792 {
    // NBT key to track if Gills enchantment is applied
    public static final String GILLS_NBT_KEY = "GillsEnchantment";
    
    /**
     * Settings are passed through unchanged. The stack limit is chosen by the registering code.
     */
    public EnchantedBookGillsItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    /**
     * Makes the item show as enchanted (glowing) in inventory
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        // Always true, so every stack of this item glints whatever data it carries.
        return true;
    }
    
    /**
     * Adds tooltip information
     */
    @Override
    public void method_7851(class_1799 stack, class_1937 world, 
                             List<class_2561> tooltip, class_1836 context) {
        // First tooltip line (gray text)
        tooltip.add(class_2561.method_43471("item." + EnchantedBookGills.MOD_ID + ".fenririx.tooltip")
            .method_27692(class_124.field_1080));
        
        // Second tooltip line (blue text)
        tooltip.add(class_2561.method_43471("item." + EnchantedBookGills.MOD_ID + ".fenririx.tooltip2")
            .method_27692(class_124.field_1078));
    }
    
    /**
     * Checks if a helmet has the Gills enchantment applied
     */
    public static boolean hasGillsEnchantment(class_1799 helmet) {
        // Empty stacks return false before any tag is read, so an empty head slot is a valid
        // argument.
        if (helmet.method_7960()) {
            return false;
        }
        
        // Check if the helmet has our custom NBT flag set
        return helmet.method_7985() && helmet.method_7969().method_10577(GILLS_NBT_KEY);
    }
    
    /**
     * Applies the Gills enchantment to a helmet by adding NBT data
     */
    public static void applyGillsEnchantment(class_1799 helmet) {
        // Writes into the given stack's own tag. Callers that must keep the original unchanged
        // pass a copy, as the anvil does. Writing the flag again leaves it true.
        helmet.method_7948().method_10556(GILLS_NBT_KEY, true);
    }
}
