package fenririx.mixin;

import fenririx.item.EnchantedBookGillsItem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to ItemStack that adds the Gills tooltip to helmets when the enchantment is applied.
 * 
 * When a helmet has the Gills enchantment applied, it shows:
 * "Gills" (aqua text)
 * A description of the granted effects (gray text)
 */
@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    
    /**
     * Inject into getTooltip to add Gills tooltip to helmets
     */
    @Inject(method = "method_7950", at = @At("RETURN"))
    private void addGillsTooltip(@Nullable class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> cir) {
        // The cast gives access to the stack this mixin is injected into.
        class_1799 stack = (class_1799) (Object) this;
        
        // Check if this helmet has the Gills enchantment
        if (EnchantedBookGillsItem.hasGillsEnchantment(stack)) {
            // The check reads only the flag, so any item carrying it gets these lines, not just
            // helmets. Lines go into the list already built at RETURN. The index is 0 for an empty
            // list, otherwise 1. For example, a 3-line tooltip gets "Gills" at 1 and the
            // description at 2.
            List<class_2561> tooltip = cir.getReturnValue();
            
            // Find the position to insert (after item name, before other tooltips)
            // Tooltips are in order: item name, then other lines
            int insertIndex = Math.min(1, tooltip.size());
            
            // Add Gills tooltip after item name
            tooltip.add(insertIndex, class_2561.method_43470("Gills")
                .method_27692(class_124.field_1075));
            
            // Description line
            tooltip.add(insertIndex + 1, class_2561.method_43470("  Grants Water Breathing, Night Vision, Dolphins Grace, and normal mining speed while in water")
                .method_27692(class_124.field_1080));
        }
    }
}
