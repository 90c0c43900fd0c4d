/*
 * Dagger module for Twitch Radio. It picks which overlay coordinator to supply, and it exposes one
 * fragment-scoped state repository under both its reader and writer interfaces.
 */
package tv.twitch.android.feature.theatre.radio

import dagger.Module
import dagger.Provides
import javax.inject.Provider
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.shared.theatre.data.pub.model.TwitchRadioActiveState
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider

@Module
class TwitchRadioDataModule {

    @Provides
    fun provideTwitchRadioOverlayCoordinator(
        rxCoordinator: RefactorExperimentProvider<RxTwitchRadioOverlayCoordinator>,
        legacyCoordinator: Provider<LegacyTwitchRadioOverlayCoordinator>,
    ): TwitchRadioOverlayCoordinator {
        // Uses the Rx coordinator when the experiment provider yields one, otherwise the legacy
        // one; because the legacy one comes through a Provider, it is only created in that
        // fallback case.
        return rxCoordinator.provideOptional().get()
            ?: legacyCoordinator.get()
    }

    /**
     * The fragment scope gives the DataProvider and DataUpdater below the same instance within a
     * fragment, so updates reach that fragment's observers.
     */
    @Provides
    @FragmentScope
    fun provideTwitchRadioStateRepository(): StateObserverRepository<TwitchRadioActiveState> {
        return StateObserverRepository()
    }

    @Provides
    fun provideTwitchRadioStateProvider(
        repository: StateObserverRepository<TwitchRadioActiveState>,
    ): DataProvider<TwitchRadioActiveState> {
        return repository
    }

    @Provides
    fun provideTwitchRadioStateUpdater(
        repository: StateObserverRepository<TwitchRadioActiveState>,
    ): DataUpdater<TwitchRadioActiveState> {
        return repository
    }
}
