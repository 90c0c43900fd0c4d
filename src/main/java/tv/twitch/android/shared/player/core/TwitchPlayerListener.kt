/*
 * Declares the callbacks a listener receives from the player: playback state, buffering start and
 * end with a reason, caption data, reassignment, video and playlist errors, size changes, a
 * request to use the fallback player, player events and analytics events.
 */
package tv.twitch.android.shared.player.core

import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.shared.player.models.ReassignmentModel

interface TwitchPlayerListener {
    fun onPlaybackStarted()
    fun onBufferingStarted(reason: BufferReason)
    fun onBufferingCompleted(reason: BufferReason)
    fun onCCReceived(ccData: String)
    fun onPaused()
    fun onFirstPlay()
    fun onFinished()
    fun onStopped()
    fun onPlayerReady()

    fun onReassignment(model: ReassignmentModel)

    /**
     * Video failures and playlist failures arrive on separate callbacks, both as a plain
     * Exception.
     */
    fun onVideoError(exception: Exception)
    fun onPlaylistError(exception: Exception)
    fun onSizeChanged()

    fun onShouldUseFallbackPlayer()

    fun onPlayerEvent(event: PlayerEvent)

    // pass analytics event with some data to a client
    fun onAnalyticsEvent(eventType: String, data: String?)
}
