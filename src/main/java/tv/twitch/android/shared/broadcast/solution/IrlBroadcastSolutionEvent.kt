/*
 * Events that an IRL broadcasting solution publishes as its broadcast state changes, from stream
 * start through failures, stats and the end of the stream. Start failures form their own sealed
 * subtree. A when over StartFailed can tell a generic error from a stream key problem, while a
 * handler over all events can catch both with one branch.
 */
package tv.twitch.android.shared.broadcast.solution

import tv.twitch.android.app.broadcast.IrlBroadcastParams
import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError
import tv.twitch.broadcast.BandwidthStat

/**
 * Contains all relevant state information that [IrlBroadcastingSolution] implementations should publish as the state changes.
 */
sealed class IrlBroadcastSolutionEvent {
    data class StartingStream(val startData: IrlBroadcastParams, val sessionId: String) : IrlBroadcastSolutionEvent()
    object StreamStarted : IrlBroadcastSolutionEvent()
    sealed class StartFailed : IrlBroadcastSolutionEvent() {
        data class Generic(val error: BroadcastSolutionError?) : StartFailed()
        data class StreamKey(val streamKeyError: StreamKeyErrorType) : StartFailed()
    }

    data class FatalErrorOccurred(val error: BroadcastSolutionError) : IrlBroadcastSolutionEvent()
    /**
     * The error is nullable, so a stream end may carry no error.
     */
    data class StreamEnded(val error: BroadcastSolutionError?) : IrlBroadcastSolutionEvent()
    /**
     * archiveVideoId is nullable, so stream info may arrive without an archive video id.
     */
    data class StreamInfoReceived(val streamId: Long, val archiveVideoId: Long?) : IrlBroadcastSolutionEvent()
    data class BandwidthWarningReceived(val error: BroadcastSolutionError) : IrlBroadcastSolutionEvent()
    data class BandwidthStatsReceived(val stats: BandwidthStat) : IrlBroadcastSolutionEvent()
    object EncoderFrameProduced : IrlBroadcastSolutionEvent()

    /**
     * This event is supposed to be fired when broadcast solution fails to use camera device.
     */
    object CameraAccessErrorOccurred : IrlBroadcastSolutionEvent()
}
