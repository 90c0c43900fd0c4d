/*
 * Turns the preload ad player's TwitchPlayerListener callbacks into one Flowable of ListenerAction
 * values. The playback start, buffering, error, finish and ready callbacks each push an action
 * through the EventDispatcher. The other callbacks are empty, so those player events never reach
 * subscribers. Consumers read the stream from observeListenerActions.
 */
package com.amazon.ads.video.player.preload

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.shared.player.core.BufferReason
import tv.twitch.android.shared.player.core.TwitchPlayerListener
import tv.twitch.android.shared.player.models.ReassignmentModel

class PreloadAdPlayerListener : TwitchPlayerListener {
    /**
     * Shared sink for every pushed action; observeListenerActions exposes the same dispatcher's
     * stream.
     */
    private val eventDispatcher: EventDispatcher<ListenerAction> = EventDispatcher()

    fun observeListenerActions(): Flowable<ListenerAction> = eventDispatcher.eventObserver()

    /**
     * Only these values are sent to subscribers. PlaybackError is the only one that carries data,
     * the exception from the player.
     */
    sealed class ListenerAction {
        object PlaybackStarted : ListenerAction()
        object PlaybackFinished : ListenerAction()
        object BufferStarted : ListenerAction()
        object BufferCompleted : ListenerAction()
        data class PlaybackError(val exception: Exception) : ListenerAction()
        object PlayerReady : ListenerAction()
    }

    /**
     * Empty callbacks keep the interface satisfied. Events that arrive here produce no
     * ListenerAction.
     */
    override fun onFirstPlay() {}

    override fun onPaused() {}

    override fun onPlayerEvent(playerEvent: PlayerEvent) {}

    override fun onPlaybackStarted() {
        eventDispatcher.pushEvent(ListenerAction.PlaybackStarted)
    }

    /**
     * The BufferReason is dropped, so subscribers cannot tell why buffering started or ended.
     */
    override fun onBufferingStarted(bufferReason: BufferReason) {
        eventDispatcher.pushEvent(ListenerAction.BufferStarted)
    }

    override fun onBufferingCompleted(bufferReason: BufferReason) {
        eventDispatcher.pushEvent(ListenerAction.BufferCompleted)
    }

    /**
     * Video errors and playlist errors both become the same PlaybackError action, so consumers
     * cannot tell which source failed.
     */
    override fun onVideoError(e: Exception) {
        eventDispatcher.pushEvent(ListenerAction.PlaybackError(e))
    }

    override fun onPlaylistError(e: Exception) {
        eventDispatcher.pushEvent(ListenerAction.PlaybackError(e))
    }

    override fun onFinished() {
        eventDispatcher.pushEvent(ListenerAction.PlaybackFinished)
    }

    override fun onSizeChanged() {}

    override fun onPlayerReady() {
        eventDispatcher.pushEvent(ListenerAction.PlayerReady)
    }

    override fun onStopped() {}

    override fun onReassignment(reassignmentModel: ReassignmentModel) {}

    override fun onAnalyticsEvent(name: String, data: String?) {}

    override fun onCCReceived(cc: String) {}

    override fun onShouldUseFallbackPlayer() {}
}
