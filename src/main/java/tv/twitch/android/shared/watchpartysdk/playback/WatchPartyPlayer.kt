/*
 * Lets the caller start, pause and stop the party's playback, watch its state as a Flowable, and
 * set volume, mute, subtitle and audio tracks. destroy ends the player's use.
 */
package tv.twitch.android.shared.watchpartysdk.playback

import io.reactivex.Flowable
import tv.twitch.android.shared.watchpartysdk.WatchPartyState
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrack
import tv.twitch.android.shared.watchpartysdk.playback.options.SubtitleTrack

/**
 * A watch party's player: it follows the party's sync updates once started.
 */
interface WatchPartyPlayer {
    fun startPlayback()
    fun pausePlayback()
    fun stopPlayback()
    fun stateObserver(): Flowable<WatchPartyState>
    fun destroy()
    var volume: Float
    var muted: Boolean
    fun isShowingSubtitles(): Boolean
    var selectedSubtitleTrack: SubtitleTrack
    val subtitleOptions: List<SubtitleTrack>
    var selectedAudioTrack: AudioTrack
    val audioOptions: List<AudioTrack>
    /**
     * Measured in milliseconds from the title's start.
     */
    val currentPosition: PlaybackPosition
}
