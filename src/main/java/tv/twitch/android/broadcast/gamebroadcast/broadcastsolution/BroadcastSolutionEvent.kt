/*
 * Events a broadcast solution reports as it moves from initialization through streaming to its
 * end. Objects mark state changes with no data, and data classes carry session or stream ids,
 * errors or a network health value.
 */
package tv.twitch.android.broadcast.gamebroadcast.broadcastsolution

import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError

sealed class BroadcastSolutionEvent {
    object InitializationStarted : BroadcastSolutionEvent()
    object ReadyToStream : BroadcastSolutionEvent()
    data class StartingStream(val sessionId: String) : BroadcastSolutionEvent()
    object StreamStarted : BroadcastSolutionEvent()

    /**
     * Indicates that the *current*, or previous broadcast has ended.
     */
    data class StreamEnded(val error: BroadcastSolutionError?) : BroadcastSolutionEvent()

    data class WarningReceived(val error: BroadcastSolutionError) : BroadcastSolutionEvent()
    object StreamStabilized : BroadcastSolutionEvent()
    data class FatalError(val error: BroadcastSolutionError) : BroadcastSolutionEvent()
    /**
     * Unlike FatalError, the error here may be null.
     */
    data class StartFailed(val error: BroadcastSolutionError?) : BroadcastSolutionEvent()
    data class StreamIdReceived(val streamId: Long) : BroadcastSolutionEvent()
    /**
     * The health value is passed through as received, with no range checked here.
     */
    data class NetworkHealthEventReceived(val health: Double) : BroadcastSolutionEvent()
}
