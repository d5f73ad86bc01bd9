package fenririx.mixin;

import fenririx.item.EnchantedBookGillsItem;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin that removes the underwater mining penalties for players wearing a Gills helmet
 * while submerged.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    /**
     * Injected at RETURN, so it scales the speed after the original method has applied its
     * reductions.
     */
    @Inject(method = "method_7351", at = @At("RETURN"), cancellable = true)
    private void gills$removeUnderwaterPenalty(class_2680 state, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;

        // Check if wearing helmet with Gills enchantment
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        // The value is returned unchanged without the flag.
        if (!EnchantedBookGillsItem.hasGillsEnchantment(helmet)) {
            return; // Not wearing Gills helmet, don't modify
        }

        boolean isSubmerged = player.method_5869();
        // With Aqua Affinity the submerged reduction is not applied, so only the off-ground factor
        // is undone.
        boolean hasAquaAffinity = class_1890.method_8203(class_1893.field_9105, player) > 0;
        
        // When not submerged, the speed is left as computed.
        if (isSubmerged) {
            float speed = cir.getReturnValue();

            if (!hasAquaAffinity) {
                // Undo the 5x underwater penalty that Aqua Affinity would otherwise remove
                speed *= 5f;
            }
            
            // Both factors stack. Without Aqua Affinity and off the ground, speed is multiplied by
            // 25, so 0.4 becomes 10.0.
            if (!player.method_24828()) {
                speed *= 5f;   // undo the 5x penalty for not standing on ground
            }

            // Return the updated speed
            cir.setReturnValue(speed);
        }
    }
}
