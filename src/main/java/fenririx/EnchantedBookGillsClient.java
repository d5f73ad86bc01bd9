package fenririx;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-side initialization for Enchanted Book Gills Mod.
 * Currently, no client-side code is needed for this mod.
 */
@Environment(EnvType.CLIENT)
public class EnchantedBookGillsClient implements ClientModInitializer {
    /**
     * Empty. The mod's behavior comes from the common initializer and the mixins.
     */
    @Override
    public void onInitializeClient() {
        // No client-side code needed for this mod
    }
}
