package tv.twitch.android.shared.player.audiofocus

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.models.player.AudioFocusEvent

/** One repository of audio focus reactions, read by the ad players and written by their coordinators. */
@Module
class AudioFocusModule {

    @Provides
    fun provideAudioFocusEventRepository(): StateObserverRepository<AudioFocusEvent> = StateObserverRepository()

    @Provides
    fun provideAudioFocusEventProvider(repository: StateObserverRepository<AudioFocusEvent>): DataProvider<AudioFocusEvent> = repository

    @Provides
    fun provideAudioFocusEventUpdater(repository: StateObserverRepository<AudioFocusEvent>): DataUpdater<AudioFocusEvent> = repository
}
