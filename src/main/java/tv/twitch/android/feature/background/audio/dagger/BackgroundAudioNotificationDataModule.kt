/*
 * Wires the data sources that the background audio notification's graph reads and writes. One
 * fragment-scoped ChannelModel repository is bound under "streamChannelModel" as both a reader and
 * a writer, so channel updates pushed through the updater reach whoever observes the provider.
 * Chat visibility is fixed at NotVisible, and a SharedEventDispatcher of player overlay events is
 * exposed as both a provider and an updater.
 */
package tv.twitch.android.feature.background.audio.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.core.data.source.StaticDataProvider
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chat.ChatVisibility
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent

@Module
class BackgroundAudioNotificationDataModule {

    /**
     * Fragment scope gives one repository per component, so the two "streamChannelModel" bindings
     * below hand out that same object.
     */
    @Provides
    @FragmentScope
    fun provideChannelModelRepository(): StateObserverRepository<ChannelModel> {
        return StateObserverRepository()
    }

    @Provides
    @Named("streamChannelModel")
    fun provideStreamChannelModelProvider(repository: StateObserverRepository<ChannelModel>):
            DataProvider<ChannelModel> {
        return repository
    }

    @Provides
    @Named("streamChannelModel")
    fun provideStreamChannelModelUpdater(dispatcher: StateObserverRepository<ChannelModel>):
            DataUpdater<ChannelModel> {
        return dispatcher
    }

    @Provides
    fun provideChatVisibilityProvider(): DataProvider<ChatVisibility> {
        // A StaticDataProvider fixes the value, so chat is never reported as visible in this
        // graph.
        return StaticDataProvider(ChatVisibility.NotVisible)
    }

    @Provides
    fun providePlayerOverlayEventDispatcher(): SharedEventDispatcher<RxPlayerOverlayEvent> {
        // Unscoped, so Dagger builds a new dispatcher each time one is requested.
        return SharedEventDispatcher()
    }

    @Provides
    fun providePlayerOverlayEventUpdater(dispatcher: SharedEventDispatcher<RxPlayerOverlayEvent>):
            DataUpdater<RxPlayerOverlayEvent> {
        return dispatcher
    }

    @Provides
    fun providePlayerOverlayEventProvider(dispatcher: SharedEventDispatcher<RxPlayerOverlayEvent>):
            DataProvider<RxPlayerOverlayEvent> {
        return dispatcher
    }
}
