/*
 * Creates two independent StateObserverRepository<ChannelModel> instances, named
 * "chatChannelModel" and "streamChannelModel", and exposes each under its own name as both a
 * DataUpdater and a DataProvider. Within one fragment scope, whatever is pushed through an updater
 * reaches the provider of the same name, while chat and stream values stay apart.
 */
package tv.twitch.android.feature.theatre.dagger.module

import dagger.Module
import dagger.Provides

import javax.inject.Named

import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.models.channel.ChannelModel

/**
 * Provides ChannelModel updates streams for Chat and Stream.
 */
@Module
class ChannelModelModule {

    @Provides
    @Named("chatChannelModel")
    @FragmentScope
    fun provideChatChannelModelRepository() = StateObserverRepository<ChannelModel>()

    @Provides
    @Named("streamChannelModel")
    @FragmentScope
    fun provideStreamChannelModelRepository() = StateObserverRepository<ChannelModel>()

    @Provides
    @Named("chatChannelModel")
    fun provideChannelModelUpdater(
        @Named("chatChannelModel") dispatcher: StateObserverRepository<ChannelModel>
    ): DataUpdater<ChannelModel> = dispatcher

    @Provides
    @Named("chatChannelModel")
    fun provideChatChannelModelProvider(
        @Named("chatChannelModel")
        repository: StateObserverRepository<ChannelModel>
    ): DataProvider<ChannelModel> = repository

    @Provides
    @Named("streamChannelModel")
    fun provideStreamChannelModelProvider(
        @Named("streamChannelModel")
        repository: StateObserverRepository<ChannelModel>
    ): DataProvider<ChannelModel> = repository

    @Provides
    @Named("streamChannelModel")
    fun provideStreamChannelModelUpdater(
        @Named("streamChannelModel")
        dispatcher: StateObserverRepository<ChannelModel>
    ): DataUpdater<ChannelModel> = dispatcher

}
