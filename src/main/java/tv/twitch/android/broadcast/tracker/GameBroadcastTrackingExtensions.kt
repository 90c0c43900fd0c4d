/*
 * Converts a broadcast-solution event into the matching mobile broadcast tracking event, carrying
 * over its error, stream id or network health payload, and returns null for any event kind that
 * has no tracking counterpart.
 */
package tv.twitch.android.broadcast.tracker

import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.BroadcastSolutionEvent
import tv.twitch.android.shared.broadcast.tracking.MobileBroadcastTrackingEvent

fun BroadcastSolutionEvent.gameBroadcastSolutionEventToTrackingEvent(): MobileBroadcastTrackingEvent? = when {
    this is BroadcastSolutionEvent.StartingStream -> MobileBroadcastTrackingEvent.StartingStream
    // StreamStarted is matched by equality rather than a type check, so only a value equal to that
    // single instance takes this branch.
    this == BroadcastSolutionEvent.StreamStarted -> MobileBroadcastTrackingEvent.StreamStarted
    this is BroadcastSolutionEvent.StreamEnded -> {
        MobileBroadcastTrackingEvent.StreamEnded(this.error)
    }
    this is BroadcastSolutionEvent.StartFailed -> {
        MobileBroadcastTrackingEvent.StartFailed(this.error)
    }
    this is BroadcastSolutionEvent.FatalError -> {
        MobileBroadcastTrackingEvent.FatalError(this.error)
    }
    this is BroadcastSolutionEvent.StreamIdReceived -> MobileBroadcastTrackingEvent.StreamIdReceived(this.streamId)
    this is BroadcastSolutionEvent.NetworkHealthEventReceived -> MobileBroadcastTrackingEvent.NetworkHealthEventReceived(
        this.health
    )
    else -> null
}
