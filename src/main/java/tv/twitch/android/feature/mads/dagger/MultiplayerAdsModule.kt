/*
 * Binds the multiplayer ads input interface to its concrete class, so injecting the interface
 * yields the injected MultiplayerAdsInputProvider instance.
 */
package tv.twitch.android.feature.mads.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.feature.mads.MultiplayerAdsInputProvider
import tv.twitch.android.provider.multiplayer.ads.IMultiplayerAdsInputProvider

@Module
class MultiplayerAdsModule {

    @Provides
    fun provideMultiplayerAdsInputProvider(multiplayerAdsInputProvider: MultiplayerAdsInputProvider): IMultiplayerAdsInputProvider =
        multiplayerAdsInputProvider
}
