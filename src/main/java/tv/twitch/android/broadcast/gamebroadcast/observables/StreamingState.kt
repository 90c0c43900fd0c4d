/*
 * Lists the phases a game broadcast can be in. Most phases are singleton objects, and the two
 * failure phases carry an error. The two flags below group the live phases, so callers don't have
 * to compare against each object.
 */
package tv.twitch.android.broadcast.gamebroadcast.observables

import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError

sealed class StreamingState {
    object ReadyToStream : StreamingState()
    object PreparingToStream : StreamingState()
    object StreamStartRequested : StreamingState()
    object Streaming : StreamingState()
    object StreamingWithUnstableConnection : StreamingState()
    object StreamEnded : StreamingState()
    object StreamExited : StreamingState()
    /**
     * The error may be null when a start fails, while StreamErrorOccurred always carries one.
     */
    data class StreamStartFailed(val errorCode: BroadcastSolutionError?) : StreamingState()
    data class StreamErrorOccurred(val errorCode: BroadcastSolutionError) : StreamingState()

    /**
     * True for both live phases, so a stream stays "streaming" while its connection is unstable.
     */
    val isStreaming: Boolean
        get() = this == Streaming || this == StreamingWithUnstableConnection

    val isStreamUnstable: Boolean
        get() = this == StreamingWithUnstableConnection
}
