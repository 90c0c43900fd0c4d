/*
 * Creates one StateObserverRepository of ChannelModel per fragment scope and exposes it under the
 * name streamChannelModel. It is exposed both as a DataProvider and as a DataUpdater, so values
 * pushed through the updater reach readers of the provider.
 */
package tv.twitch.android.feature.pictureinpicture.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.models.channel.ChannelModel

@Module
class PictureInPictureDataModule {

    /**
     * Because of this scope, both named bindings below receive the same repository instance rather
     * than separate ones.
     */
    @Provides
    @FragmentScope
    fun provideChannelModelRepository(): StateObserverRepository<ChannelModel> {
        return StateObserverRepository()
    }

    @Provides
    @Named("streamChannelModel")
    fun provideStreamChannelModelProvider(repository: StateObserverRepository<ChannelModel>): DataProvider<ChannelModel> {
        return repository
    }

    @Provides
    @Named("streamChannelModel")
    fun provideStreamChannelModelUpdater(dispatcher: StateObserverRepository<ChannelModel>): DataUpdater<ChannelModel> {
        return dispatcher
    }
}
