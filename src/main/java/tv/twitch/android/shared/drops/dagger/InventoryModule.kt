/*
 * Supplies the DropsInventoryProvider for injection, picking the debug provider or the repository
 * from the drops config each time it is provided.
 */
package tv.twitch.android.shared.drops.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.drops.network.inventory.DebugDropsInventoryProvider
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryRepository
import tv.twitch.android.shared.drops.util.DropsConfig

@Module
class InventoryModule {

    /**
     * Dagger builds both candidates before the flag is checked, so the unused one is still
     * constructed.
     */
    @Provides
    fun provideInventoryProvider(
        dropsConfig: DropsConfig,
        dropsInventoryRepository: DropsInventoryRepository,
        debugDropsInventoryProvider: DebugDropsInventoryProvider
    ): DropsInventoryProvider =
        if (dropsConfig.isDebugEnabled) debugDropsInventoryProvider else dropsInventoryRepository
}
