/*
 * Binds the same overlay DataProvider types as the live module, plus TwitchRadioActiveState, each
 * to a new EmptyDataProvider, for graphs that need these bindings without a stream-backed source.
 * None of the bindings are scoped, so every injection point gets its own EmptyDataProvider
 * instance.
 */
package tv.twitch.android.shared.player.overlay.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.EmptyDataProvider
import tv.twitch.android.shared.player.overlay.BottomPlayerOverlayViewModel
import tv.twitch.android.shared.player.overlay.PlayerOverlayHeaderViewModel
import tv.twitch.android.shared.player.overlay.PlayerOverlayVideoControlsViewModel
import tv.twitch.android.shared.theatre.data.pub.model.TwitchRadioActiveState

@Module
class EmptyOverlayDataModule {

    @Provides
    fun provideBottomPlayerOverlayViewModel(): DataProvider<BottomPlayerOverlayViewModel> = EmptyDataProvider()

    @Provides
    @Named("isClipsEnabled")
    fun provideIsClipsEnabledProvider(): DataProvider<Boolean> = EmptyDataProvider()

    @Provides
    fun provideTwitchRadioStateProvider(): DataProvider<TwitchRadioActiveState> = EmptyDataProvider()

    @Provides
    fun provideOverlayHeaderViewModelProvider(): DataProvider<PlayerOverlayHeaderViewModel> = EmptyDataProvider()

    @Provides
    fun provideOverlayPlayControlsViewModelProvider(): DataProvider<PlayerOverlayVideoControlsViewModel> = EmptyDataProvider()
}
