package fenririx.mixin;

import fenririx.EnchantedBookGills;
import fenririx.item.EnchantedBookGillsItem;

import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to AnvilScreenHandler that lets the Enchanted Book of Gills be applied to a helmet.
 * 
 * When you put a helmet and an Enchanted Book of Gills into an anvil, it:
 * - Costs 5 XP levels
 * - Adds the Gills enchantment to the helmet (NBT tag)
 * - Creates a new item with the enchantment (don't modify base item - creates new instance)
 */
@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin extends class_4861 {
    
    /**
     * The anvil's level cost property. This mixin writes 5 to it when it handles the combination.
     */
    @Shadow @Final private class_3915 field_7770;
    
    // Dummy constructor required for mixin (never actually called)
    public AnvilScreenHandlerMixin(@Nullable class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        // Only satisfies the superclass constructor. Mixin classes are merged into the target, not
        // instantiated.
        super(type, syncId, playerInventory, context);
    }
    
    /**
     * Inject into updateResult to handle Gills enchantment application
     */
    @Inject(method = "method_24928", at = @At("HEAD"), cancellable = true)
    private void onUpdateResult(CallbackInfo ci) {
        // Slot 0 holds the item being modified and slot 1 holds the addition.
        class_1799 base = this.field_22480.method_5438(0);
        class_1799 addition = this.field_22480.method_5438(1);
        
        // Skip if inputs are empty
        if (base.method_7960() || addition.method_7960()) {
            // Returning without cancelling lets the original updateResult run normally.
            return;
        }
        
        // Check if base is a helmet and addition is our Gills book
        boolean baseIsHelmet = this.isHelmet(base);
        // Order matters. Only a helmet on the left with the book on the right is handled here.
        // Swapped or other inputs fall through to the original logic.
        boolean additionIsGillsBook = addition.method_7909() == EnchantedBookGills.EnchantedBookGills_ITEM;
        
        // If helmet + Gills book combination, handle specially
        if (baseIsHelmet && additionIsGillsBook) {
            // Check if helmet already has Gills enchantment
            if (EnchantedBookGillsItem.hasGillsEnchantment(base)) {
                // Helmet already has Gills, leave it to the vanilla logic
                return;
            }
            
            // Create result: helmet + Gills enchantment
            class_1799 result = base.method_7972();
            
            // Apply Gills enchantment to the helmet (NBT tag)
            EnchantedBookGillsItem.applyGillsEnchantment(result);
            
            // Set the result in the output slot
            this.field_22479.method_5447(0, result);
            
            // Set the anvil's level cost
            this.field_7770.method_17404(5);

            // Cancel the original method since we're handling this
            ci.cancel();
        }
    }
    
    /**
     * Checks if the item is a helmet (armor slot helmet)
     */
    private boolean isHelmet(class_1799 stack) {
        // Only armor items whose slot is the head qualify. Any item that is not a class_1738
        // returns false, even if it can be worn on the head.
        if (stack.method_7909() instanceof class_1738 armorItem) {
            return armorItem.method_7685() == class_1304.field_6169;
        }
        return false;
    }
}
