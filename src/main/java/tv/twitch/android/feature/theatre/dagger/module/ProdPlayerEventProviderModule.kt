/*
 * Creates one fragment-scoped SharedEventDispatcher for ad player events and exposes it as both
 * DataProvider and DataUpdater. Events pushed through the updater binding are therefore dispatched
 * by the same object that provider consumers observe.
 */
package tv.twitch.android.feature.theatre.dagger.module

import dagger.Module
import dagger.Provides
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.models.player.PlayerEvent

@Module
class ProdPlayerEventProviderModule {
    @Provides
    @FragmentScope
    fun providePlayerAdEventsDispatcher(): SharedEventDispatcher<PlayerEvent.Ads> {
        // @FragmentScope keeps this to one instance per fragment component. Without the scope, the
        // provider and updater bindings would each receive a separate dispatcher.
        return SharedEventDispatcher()
    }

    @Provides
    fun bindPlayerAdEventsProvider(dispatcher: SharedEventDispatcher<PlayerEvent.Ads>): DataProvider<PlayerEvent.Ads> {
        return dispatcher
    }

    @Provides
    fun bindPlayerAdEventsUpdater(dispatcher: SharedEventDispatcher<PlayerEvent.Ads>): DataUpdater<PlayerEvent.Ads> {
        return dispatcher
    }
}
