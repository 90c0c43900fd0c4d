package tv.twitch.android.shared.player.audiofocus

import dagger.Module
import dagger.Provides
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.models.player.AudioFocusEvent

/**
 * One repository of audio focus reactions per theatre or background audio service (@FragmentScope),
 * read by the ad players and written by their coordinators.
 */
@Module
class AudioFocusModule {

    @Provides
    @FragmentScope
    fun provideAudioFocusEventRepository(): StateObserverRepository<AudioFocusEvent> = StateObserverRepository()

    @Provides
    fun provideAudioFocusEventProvider(repository: StateObserverRepository<AudioFocusEvent>): DataProvider<AudioFocusEvent> = repository

    @Provides
    fun provideAudioFocusEventUpdater(repository: StateObserverRepository<AudioFocusEvent>): DataUpdater<AudioFocusEvent> = repository
}
