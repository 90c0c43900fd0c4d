// Stand-in for the Prime Video (Rothko) player loader, the implementation of the watch party SDK's
// RothkoPlayerLoader, which loads the Amazon video SDK's player (not served; a DRM video player, not
// rebuilt). It gives a player that plays nothing: starting it reports a system playback error, the
// player is unavailable here; it has no tracks and stays at position 0.
package tv.twitch.android.shared.watchpartysdk.wrapper

import com.amazon.video.sdk.player.ContentConfigData
import com.amazon.video.sdk.player.RenderingConfigData
import com.amazon.video.sdk.player.error.ErrorDomain
import com.amazon.video.sdk.player.error.PlaybackError
import dagger.Binds
import dagger.Module
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import tv.twitch.android.shared.watchpartysdk.playback.PlaybackPosition
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrack
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrackType
import tv.twitch.android.shared.watchpartysdk.playback.options.SubtitleTrack

class UnavailableRothkoPlayerLoader @Inject constructor() : RothkoPlayerLoader {
    override fun getSdk(data: RothkoPlayerSdkConfigData): Single<RothkoPlayer> = Single.just(UnavailablePlayer())

    /** The player SDK is not here: the error has no code or string resources of its own (0). */
    object PlayerUnavailableError : PlaybackError {
        override val errorDomain = ErrorDomain.System
        override val errorCode = 0
        override val errorDescription = 0
        override val errorMessage = 0
    }

    private class UnavailablePlayer : RothkoPlayer {
        private val playerErrors = PublishProcessor.create<RothkoPlayer.PlaybackErrorEvent>()

        override fun start(contentConfig: ContentConfigData, renderingConfig: RenderingConfigData) {
            playerErrors.onNext(RothkoPlayer.PlaybackErrorEvent(PlayerUnavailableError))
        }

        override fun pause() = Unit
        override fun seek(positionMs: Long) = Unit
        override fun destroy() = Unit
        override fun getPlaybackPosition() = PlaybackPosition(0L)

        override var volume = 1f
        override var muted = false
        override fun isShowingSubtitles() = false
        override var selectedSubtitleTrack = SubtitleTrack("", "und")
        override val subtitleOptions = emptyList<SubtitleTrack>()
        override var selectedAudioTrack = AudioTrack("und", AudioTrackType.Dialog)
        override val audioTrackOptions = emptyList<AudioTrack>()

        override fun observePlaybackStateChanges(): Flowable<RothkoPlayer.PlaybackStateChangedEvent> = Flowable.never()
        override fun observePlayerErrors(): Flowable<RothkoPlayer.PlaybackErrorEvent> = playerErrors
        override fun observeContentErrors(): Flowable<RothkoPlayer.PlaybackErrorEvent> = Flowable.never()
    }

    /** Binds the stand-in where WatchPartySdkProdModule takes a RothkoPlayerLoader. */
    @Module
    abstract class LoaderModule {
        @Binds
        abstract fun bindRothkoPlayerLoader(loader: UnavailableRothkoPlayerLoader): RothkoPlayerLoader
    }
}
