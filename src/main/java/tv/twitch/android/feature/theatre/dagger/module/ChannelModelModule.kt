package tv.twitch.android.feature.theatre.dagger.module

import dagger.Module
import dagger.Provides

import javax.inject.Named

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.models.channel.ChannelModel

/**
 * Provides ChannelModel updates streams for Chat and Stream.
 */
@Module
class ChannelModelModule {

    /**
     * Two repositories of the same type back chat and stream ChannelModel updates and are told
     * apart only by their qualifiers.
     */
    @Provides
    @Named
    fun provideChatChannelModelRepository() = StateObserverRepository<ChannelModel>()

    @Provides
    @Named
    fun provideStreamChannelModelRepository() = StateObserverRepository<ChannelModel>()

    /**
     * Exposes a repository through its write side, DataUpdater. The provider methods below expose
     * the read side, DataProvider.
     */
    @Provides
    @Named
    fun provideChannelModelUpdater(
        @Named dispatcher: StateObserverRepository<ChannelModel>
    ): DataUpdater<ChannelModel> = dispatcher

    @Provides
    @Named
    fun provideChatChannelModelProvider(
        @Named
        repository: StateObserverRepository<ChannelModel>
    ): DataProvider<ChannelModel> = repository

    @Provides
    @Named
    fun provideStreamChannelModelProvider(
        @Named
        repository: StateObserverRepository<ChannelModel>
    ): DataProvider<ChannelModel> = repository

    @Provides
    @Named
    fun provideStreamChannelModelUpdater(
        @Named
        dispatcher: StateObserverRepository<ChannelModel>
    ): DataUpdater<ChannelModel> = dispatcher

}
