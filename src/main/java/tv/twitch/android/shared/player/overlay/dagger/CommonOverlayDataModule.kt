/*
 * Creates one RxPlayerOverlayEvent dispatcher and one ExtendedPlayerMetadataState repository per
 * fragment scope, then exposes each instance twice: as a DataProvider for readers and as a
 * DataUpdater for writers. Because the read and write bindings take the scoped instance as their
 * parameter, whatever an updater pushes is seen by every provider consumer in the same fragment
 * component.
 */
package tv.twitch.android.shared.player.overlay.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent

@Module
class CommonOverlayDataModule {

    /**
     * Scoped to the fragment so all overlay-event consumers within one fragment component receive
     * this same dispatcher instead of separate ones.
     */
    @Provides
    @FragmentScope
    fun providePlayerOverlayEventDispatcher(): SharedEventDispatcher<RxPlayerOverlayEvent> = SharedEventDispatcher()

    @Provides
    @FragmentScope
    fun provideExtendedPlayerMetadataEventRepository(): StateObserverRepository<ExtendedPlayerMetadataState> = StateObserverRepository()

    /**
     * Unscoped but returns the fragment-scoped repository unchanged, so each injection of this
     * provider reads the same state the updater binding writes to.
     */
    @Provides
    fun provideExtendedPlayerMetadataEventProvider(repository: StateObserverRepository<ExtendedPlayerMetadataState>): DataProvider<ExtendedPlayerMetadataState> {
        return repository
    }

    @Provides
    fun provideExtendedPlayerMetadataEventUpdater(repository: StateObserverRepository<ExtendedPlayerMetadataState>): DataUpdater<ExtendedPlayerMetadataState> {
        return repository
    }

    @Provides
    fun providePlayerOverlayEventProvider(dispatcher: SharedEventDispatcher<RxPlayerOverlayEvent>): DataProvider<RxPlayerOverlayEvent> {
        return dispatcher
    }

    @Provides
    fun providePlayerOverlayEventUpdater(dispatcher: SharedEventDispatcher<RxPlayerOverlayEvent>): DataUpdater<RxPlayerOverlayEvent> {
        return dispatcher
    }
}
