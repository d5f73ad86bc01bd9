package fenririx;

import fenririx.item.EnchantedBookGillsItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enchanted Book of Gills Mod
 * 
 * When applied to a helmet, it gives:
 * - Water Breathing
 * - Night Vision
 * - Dolphins Grace
 * - Normal mining speed while in water (no penalty)
 * 
 * Purchase: villager trade at level 3, 2.5% chance
 * Cost: 10-30 emeralds + 1 book
 */
public class EnchantedBookGills implements ModInitializer {
    // Mod ID
    public static final String MOD_ID = "enchanted-book-gills-cj5hzoas";
    
    // Logger for the mod
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Register the Enchanted Book of Gills item
    public static class_1792 EnchantedBookGills_ITEM;
    
    /**
     * The item must be registered before the trade is added, because the trade factory and the
     * anvil mixin both read EnchantedBookGills_ITEM, which stays null until this assignment.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Enchanted Book Gills Mod!");
        
        // Register the item
        class_2960 itemId = new class_2960(MOD_ID, "fenririx");
        // Registered under itemId. The field keeps the instance returned by registration, and the
        // other classes compare against it by identity.
        EnchantedBookGills_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            itemId,
            new EnchantedBookGillsItem(new class_1792.class_1793().method_7889(1))
        );
        
        // Add to a creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            // Runs only when the tab is built, which is after onInitialize has set the item field.
            entries.method_45421(EnchantedBookGills_ITEM);
        });
        
        // Register villager trade
        registerVillagerTrades();
    }
    
    /**
     * Registers the villager trade for Enchanted Book of Gills.
     * 
     * - Level 3 trade, 2.5% chance
     * - Cost: 10-30 emeralds + 1 book
     * - Result: 1 Enchanted Book of Gills
     */
    private void registerVillagerTrades() {
        // The trade is added only to profession level 3. Other levels never offer it.
        TradeOfferHelper.registerVillagerOffers(
            class_3852.field_17060,
            3,
            factories -> {
                // Add custom trade for Enchanted Book of Gills
                factories.add(new GillsBookTradeFactory());
            }
        );
    }
    
    /**
     * Custom trade factory for Enchanted Book of Gills.
     * Has 2.5% probability chance of appearing.
     * Cost: 10-30 emeralds + 1 book
     */
    public static class GillsBookTradeFactory implements class_3853.class_1652 {
        /**
         * Called once per trade roll. Returning null means this roll adds no offer.
         */
        @Override
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // 2.5% probability check
            if (random.method_43057() >= 0.025f) {
                // Only a float below 0.025 passes, so about 1 roll in 40 yields the offer.
                return null; // Don't add trade if probability check fails
            }
            
            // Random emerald cost: 10-30
            int emeraldCount = 10 + random.method_43048(21); // 10-30 (inclusive)
            
            // The offset of 0-20 is added to 10, so a draw of 0 costs 10 emeralds and a draw of 20
            // costs 30. The count stays fixed for this offer once rolled.
            return new class_1914(
                new class_1799(class_1802.field_8687, emeraldCount), // Cost: 10-30 emeralds
                new class_1799(class_1802.field_8529, 1), // Book
                new class_1799(EnchantedBookGills_ITEM), // Result: Enchanted Book of Gills
                12, // Max uses
                10, // XP reward
                0.05f // Price multiplier
            );
        }
    }
}
