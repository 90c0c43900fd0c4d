/*
 * Describes what the background audio notification should show: a live stream or a video, its
 * playback state and whether an ad is running.
 */
package tv.twitch.android.shared.background.audio.media

import android.support.v4.media.session.PlaybackStateCompat

sealed class MediaNotificationViewState {
    abstract val playbackState: PlaybackStateCompat
    abstract val isAdActive: Boolean

    /**
     * Live states never show seek controls, and an ad hides them on a Vod too.
     */
    fun shouldShowSeekControls(): Boolean = this is Vod && !isAdActive

    data class Live(
        override val playbackState: PlaybackStateCompat,
        override val isAdActive: Boolean,
    ) : MediaNotificationViewState()

    data class Vod(
        override val playbackState: PlaybackStateCompat,
        override val isAdActive: Boolean,
        val vodDuration: Int?,
        private val currentPlaybackPosition: Int?,
    ) : MediaNotificationViewState()
}
