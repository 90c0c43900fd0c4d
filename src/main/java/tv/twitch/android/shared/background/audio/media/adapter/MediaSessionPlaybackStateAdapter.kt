/*
 * Contract between a media session and a player: a stream of notification states plus handlers for
 * the session's transport callbacks.
 */
package tv.twitch.android.shared.background.audio.media.adapter

import io.reactivex.Flowable
import tv.twitch.android.shared.background.audio.media.MediaNotificationViewState

interface MediaSessionPlaybackStateAdapter {
    fun observePlaybackState(): Flowable<MediaNotificationViewState>
    fun seekTo(position: Long)
    fun onPlay()
    fun onPause()
    fun onFastForward()
    fun onRewind()
    fun onSessionStopped()
}
