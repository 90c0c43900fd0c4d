/*
 * Defines the closed set of broadcast lifecycle events passed to tracking: starting, started,
 * ended, failed starts, fatal errors, stream ids and network health.
 */
package tv.twitch.android.shared.broadcast.tracking

import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError

sealed class MobileBroadcastTrackingEvent {
    object StartingStream : MobileBroadcastTrackingEvent()
    object StreamStarted : MobileBroadcastTrackingEvent()
    /**
     * StreamEnded and StartFailed accept a null error, while FatalError always carries one.
     */
    data class StreamEnded(val error: BroadcastSolutionError?) : MobileBroadcastTrackingEvent()
    data class StartFailed(val error: BroadcastSolutionError?) : MobileBroadcastTrackingEvent()
    data class FatalError(val error: BroadcastSolutionError) : MobileBroadcastTrackingEvent()
    data class StreamIdReceived(val streamId: Long) : MobileBroadcastTrackingEvent()
    data class NetworkHealthEventReceived(val health: Double) : MobileBroadcastTrackingEvent()
}
