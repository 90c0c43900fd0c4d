/*
 * Binds the overlay view-model DataProviders for live streams by passing each live datasource
 * class through a RefactorExperimentProvider and returning the result of provideOrEmpty. Which
 * DataProvider consumers actually receive is therefore decided by provideOrEmpty on the injected
 * experiment wrapper, not by this module. The clips binding is consumed by
 * LivePlayerOverlayHeaderViewModelProvider, so its output feeds the header options built there.
 */
package tv.twitch.android.shared.player.overlay.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.shared.player.overlay.BottomPlayerOverlayViewModel
import tv.twitch.android.shared.player.overlay.PlayerOverlayHeaderViewModel
import tv.twitch.android.shared.player.overlay.PlayerOverlayVideoControlsViewModel
import tv.twitch.android.shared.player.overlay.datasource.LiveOverlayBottomPlayerViewModelProvider
import tv.twitch.android.shared.player.overlay.datasource.LiveOverlayClipsEnabledProvider
import tv.twitch.android.shared.player.overlay.datasource.LivePlayerOverlayHeaderViewModelProvider
import tv.twitch.android.shared.player.overlay.datasource.LivePlayerOverlayVideoControlsViewModelProvider
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider
import tv.twitch.android.shared.theatre.data.pub.refactor.provideOrEmpty

@Module
class LiveOverlayDataModule {

    @Provides
    fun provideBottomPlayerOverlayViewModel(provider: RefactorExperimentProvider<LiveOverlayBottomPlayerViewModelProvider>): DataProvider<BottomPlayerOverlayViewModel> {
        return provider.provideOrEmpty()
    }

    @Provides
    @Named("isClipsEnabled")
    fun provideIsClipsEnabledProvider(provider: RefactorExperimentProvider<LiveOverlayClipsEnabledProvider>): DataProvider<Boolean> {
        return provider.provideOrEmpty()
    }

    /**
     * The header provider returned here itself depends on the qualified clips binding above, via
     * its own injection.
     */
    @Provides
    fun provideOverlayHeaderViewModelProvider(provider: RefactorExperimentProvider<LivePlayerOverlayHeaderViewModelProvider>): DataProvider<PlayerOverlayHeaderViewModel> {
        return provider.provideOrEmpty()
    }

    @Provides
    fun provideOverlayPlayControlsViewModelProvider(provider: RefactorExperimentProvider<LivePlayerOverlayVideoControlsViewModelProvider>): DataProvider<PlayerOverlayVideoControlsViewModel> {
        return provider.provideOrEmpty()
    }
}
