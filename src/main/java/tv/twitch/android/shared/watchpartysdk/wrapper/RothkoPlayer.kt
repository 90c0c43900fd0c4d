package tv.twitch.android.shared.watchpartysdk.wrapper

import com.amazon.video.sdk.player.ContentConfigData
import com.amazon.video.sdk.player.PlaybackState
import com.amazon.video.sdk.player.RenderingConfigData
import com.amazon.video.sdk.player.error.PlaybackError
import io.reactivex.Flowable
import tv.twitch.android.shared.watchpartysdk.playback.PlaybackPosition
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrack
import tv.twitch.android.shared.watchpartysdk.playback.options.SubtitleTrack

/**
 * The Prime Video (Rothko) player as the watch party SDK drives it: start, pause, seek and tear
 * down, its tracks and volume, and its state and error events.
 */
interface RothkoPlayer {
    data class PlaybackStateChangedEvent(val playbackState: PlaybackState)
    data class PlaybackErrorEvent(val playbackError: PlaybackError)

    fun start(contentConfig: ContentConfigData, renderingConfig: RenderingConfigData)
    fun pause()
    fun seek(positionMs: Long)
    fun destroy()
    fun getPlaybackPosition(): PlaybackPosition

    var volume: Float
    var muted: Boolean
    fun isShowingSubtitles(): Boolean
    var selectedSubtitleTrack: SubtitleTrack
    val subtitleOptions: List<SubtitleTrack>
    var selectedAudioTrack: AudioTrack
    val audioTrackOptions: List<AudioTrack>

    fun observePlaybackStateChanges(): Flowable<PlaybackStateChangedEvent>
    fun observePlayerErrors(): Flowable<PlaybackErrorEvent>
    fun observeContentErrors(): Flowable<PlaybackErrorEvent>
}
