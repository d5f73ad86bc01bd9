package fenririx.mixin;

import fenririx.item.EnchantedBookGillsItem;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to LivingEntity that applies Gills enchantment effects.
 * 
 * When a helmet has the Gills enchantment applied, it grants while in water:
 * - Water Breathing
 * - Night Vision
 * - Dolphins Grace
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    
    /**
     * Inject into tick to apply Gills effects when helmet is equipped
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        // The cast gives access to the entity being ticked.
        class_1309 entity = (class_1309) (Object) this;
        
        // Only apply on server side
        if (entity.method_37908().method_8608()) {
            return;
        }
        
        // Check if entity is wearing a helmet with Gills enchantment
        class_1799 helmet = entity.method_6118(class_1304.field_6169);
        // Runs for every living entity each tick, so mobs wearing a flagged helmet also get the
        // effects.
        if (!EnchantedBookGillsItem.hasGillsEnchantment(helmet)) {
            // Nothing is removed here. If the helmet is taken off, any active effects run out on
            // their own within 240 ticks.
            return;
        }
        
        // Effects last 240 ticks (12 seconds) and are refreshed every tick while in water
        boolean inWater = entity.method_5799();
        // Each tick in water renews all three effects. On land the else branch removes them, but
        // only the helmet's own: those are ambient, a potion's are not, so a potion's stay.
        if (inWater) {
            // Water Breathing
            entity.method_37222(new class_1293(class_1294.field_5923, 240, 0, true, false, true), null);
            
            // Night Vision
            entity.method_37222(new class_1293(class_1294.field_5925, 240, 0, true, false, true), null);
            
            // Dolphins Grace
            entity.method_37222(new class_1293(class_1294.field_5900, 240, 0, true, false, true), null);
        } else {
            // Explicitly remove effects when out of water
            for (var effect : List.of(class_1294.field_5923, class_1294.field_5925, class_1294.field_5900)) {
                class_1293 active = entity.method_6112(effect);
                if (active != null && active.method_5591()) {
                    entity.method_6016(effect);
                }
            }
        }
    }
}
