/*
 * Checks, once the mod's entrypoints have run, that its book item is registered with a stack limit
 * of one and listed once in a creative tab, that librarians roll it at level three, that its glint
 * and tooltip read right with and without the flag, and that an anvil flags a copy of a helmet but
 * refuses other inputs. It also checks that a flagged helmet adds and removes the water effects
 * and lifts the underwater mining penalties. The helpers roll, gills, anvil, wearer and speed each
 * build one scene and drive one game call. launch must run first, since every test reads the
 * static book it sets.
 */
package fenririx;

import static org.junit.jupiter.api.Assertions.*;

import fenririx.item.EnchantedBookGillsItem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Through the loader stand-in: the mod launched, its mixins applied by Mixin to the stand-in game
class EnchantedBookGillsTest {
    /**
     * One helmet item shared by all tests, so stacks built from it can be compared to it by
     * identity, as the anvil test does.
     */
    static final class_1738 HELMET = new class_1738(class_1304.field_6169, new class_1792.class_1793());
    static final class_1294[] EFFECTS = {class_1294.field_5923, class_1294.field_5925, class_1294.field_5900};
    static class_1792 book;

    @BeforeAll
    static void launch() throws Exception {
        // A second call in the same JVM returns at once, and the book field is read only after the
        // entrypoints have run.
        Loader.launch(EnvType.CLIENT);
        book = EnchantedBookGills.EnchantedBookGills_ITEM;
    }

    @Test
    void bookIsRegisteredWithStackLimitOne() {
        // class_2960 takes the namespace first, so the first string is the namespace and fenririx
        // the path.
        assertSame(book, class_7923.field_41178.method_10223(new class_2960("enchanted-book-gills-cj5hzoas", "fenririx")));
        assertEquals(1, book.method_7882());
    }

    @Test
    void creativeTabHoldsOneBook() {
        List<class_1799> entries = ItemGroupEvents.buildEntries(class_7706.field_41062);
        assertEquals(1, entries.size());
        assertSame(book, entries.get(0).method_7909());
    }

    /**
     * Takes the single librarian level-three factory and runs it with a null entity and a random
     * whose nextFloat always gives chance and nextInt gives offset. The factory must ask for a
     * bound of 21, so offsets run from 0 to 20.
     */
    static class_1914 roll(float chance, int offset) {
        class_3853.class_1652[] factories = class_3853.field_17067.get(class_3852.field_17060).get(3);
        assertEquals(1, factories.length);
        return factories[0].method_7246(null, new class_5819() {
            @Override
            public float nextFloat() {
                return chance;
            }

            @Override
            public int nextInt(int bound) {
                assertEquals(21, bound);
                return offset;
            }
        });
    }

    @Test
    void librarianLevelThreeRollsTheBookTrade() {
        // 0.0249 lies just under 0.025, so a trade is made: 10 emeralds and a book buy one of the
        // mod's books, with 12 uses, 10 experience and a 0.05 multiplier.
        class_1914 offer = roll(0.0249f, 0);
        assertEquals(List.of(class_1802.field_8687, 10, class_1802.field_8529, 1, book, 1, 12, 10, 0.05f),
            List.of(offer.firstBuy().method_7909(), offer.firstBuy().method_7947(), offer.secondBuy().method_7909(),
                offer.secondBuy().method_7947(), offer.sell().method_7909(), offer.sell().method_7947(),
                offer.maxUses(), offer.merchantExperience(), offer.priceMultiplier()));
        // Offset 20 raises the price from 10 to 30 emeralds, as 10 plus the offset would, and a
        // chance of exactly 0.025 gives no trade.
        assertEquals(30, roll(0, 20).firstBuy().method_7947());
        assertNull(roll(0.025f, 0));
    }

    static List<class_2561> tooltip(class_1799 stack) {
        return stack.method_7950(null, null);
    }

    @Test
    void bookGlintsAndItsTooltipReadsTheLangFile() {
        List<class_2561> tooltip = tooltip(new class_1799(book));
        assertTrue(book.method_7886(new class_1799(book)));
        assertEquals(List.of("Enchanted Book of Gills", "Combine with a helmet in an anvil",
            "Underwater: Water Breathing, Night Vision, Dolphins Grace, normal mining speed"),
            tooltip.stream().map(class_2561::method_10851).toList());
        assertEquals(class_124.field_1080, tooltip.get(1).formatting);
        assertEquals(class_124.field_1078, tooltip.get(2).formatting);
    }

    @Test
    void tooltipShowsGillsAfterTheNameOfAFlaggedStack() {
        List<class_2561> tooltip = tooltip(gills(new class_1799(book)));
        // The flag makes the tooltip five lines long instead of three, with Gills in aqua at index
        // 1 pushing the gray line to index 2.
        assertEquals(5, tooltip.size());
        assertEquals("Gills", tooltip.get(1).method_10851());
        assertEquals(class_124.field_1075, tooltip.get(1).formatting);
        assertEquals(class_124.field_1080, tooltip.get(2).formatting);
    }

    static class_1799 gills(class_1799 stack) {
        EnchantedBookGillsItem.applyGillsEnchantment(stack);
        return stack;
    }

    static class_1706 anvil(class_1799 base, class_1799 addition) {
        // Both inputs must be set before method_24928 computes the result, which is then read from
        // slot 0 of field_22479.
        class_1706 anvil = new class_1706(0, null);
        anvil.field_22480.method_5447(0, base);
        anvil.field_22480.method_5447(1, addition);
        anvil.method_24928();
        return anvil;
    }

    @Test
    void anvilPutsTheBookOntoACopyOfTheHelmet() {
        class_1799 helmet = new class_1799(HELMET);
        class_1706 anvil = anvil(helmet, new class_1799(book));
        class_1799 result = anvil.field_22479.method_5438(0);
        assertSame(HELMET, result.method_7909());
        assertTrue(EnchantedBookGillsItem.hasGillsEnchantment(result));
        // The book costs 5 levels, and the input helmet stays unflagged, so the result is a copy,
        // not the input itself.
        assertEquals(5, anvil.getLevelCost());
        assertFalse(EnchantedBookGillsItem.hasGillsEnchantment(helmet));
    }

    @Test
    void anvilLeavesOtherInputsToTheGame() {
        class_1799 chestplate = new class_1799(new class_1738(class_1304.field_6174, new class_1792.class_1793()));
        class_1799 book = new class_1799(EnchantedBookGillsTest.book);
        // Four inputs the mod must leave alone: a helmet already flagged, the book placed first, a
        // chestplate, and a helmet with an empty addition; each gives an empty result at cost 0.
        for (class_1706 anvil : List.of(anvil(gills(new class_1799(HELMET)), book), anvil(book, new class_1799(HELMET)),
                anvil(chestplate, book), anvil(new class_1799(HELMET), class_1799.field_8037))) {
            assertTrue(anvil.field_22479.method_5438(0).method_7960());
            assertEquals(0, anvil.getLevelCost());
        }
    }

    static class_1309 wearer(boolean client, boolean flagged) {
        class_1309 entity = new class_1309(new class_1937(client));
        entity.method_5673(class_1304.field_6169, flagged ? gills(new class_1799(HELMET)) : new class_1799(HELMET));
        entity.touchingWater = true;
        entity.method_5773();
        return entity;
    }

    @Test
    void flaggedHelmetGivesWaterEffectsInWaterAndTakesThemOnLand() {
        class_1309 entity = wearer(false, true);
        for (class_1294 effect : EFFECTS) {
            // Record equality compares all six fields: 240 ticks, amplifier 0, ambient, no
            // particles, icon shown.
            assertEquals(new class_1293(effect, 240, 0, true, false, true), entity.method_6112(effect));
        }
        entity.touchingWater = false;
        entity.method_5773();
        for (class_1294 effect : EFFECTS) {
            assertNull(entity.method_6112(effect));
        }
        // A night vision effect from elsewhere, non-ambient with 3600 ticks, must survive a tick
        // on land as the same instance.
        class_1293 potion = new class_1293(class_1294.field_5925, 3600, 0, false, true, true);
        entity.method_37222(potion, null);
        entity.method_5773();
        assertSame(potion, entity.method_6112(class_1294.field_5925));
    }

    @Test
    void noWaterEffectsOnTheClientOrWithoutTheFlag() {
        for (class_1309 entity : List.of(wearer(true, true), wearer(false, false))) {
            for (class_1294 effect : EFFECTS) {
                assertNull(entity.method_6112(effect));
            }
        }
    }

    static float speed(boolean flagged, boolean submerged, boolean onGround, int aquaAffinity) {
        class_1657 player = new class_1657(new class_1937(false));
        class_1799 helmet = new class_1799(HELMET);
        helmet.method_7978(class_1893.field_9105, aquaAffinity);
        player.method_5673(class_1304.field_6169, flagged ? gills(helmet) : helmet);
        player.submergedInWater = submerged;
        player.onGround = onGround;
        return player.method_7351(null);
    }

    @Test
    void flaggedHelmetUndoesOnlyTheUnderwaterMiningPenalties() {
        // Unflagged, underwater and off the ground: 1.0 divided by 5 twice gives 0.04.
        assertEquals(0.04f, speed(false, true, false, 0), 1e-6f);
        // Flagged and underwater, both divisions are undone, on the ground or not and with or
        // without aqua affinity.
        assertEquals(1.0f, speed(true, true, false, 0), 1e-6f);
        assertEquals(1.0f, speed(true, true, true, 0), 1e-6f);
        assertEquals(1.0f, speed(true, true, false, 1), 1e-6f);
        // Out of water the off-ground division by 5 still applies, leaving 0.2.
        assertEquals(0.2f, speed(true, false, false, 0), 1e-6f);
    }
}
