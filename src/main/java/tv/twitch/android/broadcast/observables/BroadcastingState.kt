/*
 * Mirrors the SDK's broadcast states one to one, plus BroadcastStartFailed, which the wrapper
 * emits only for start failures reported during StartingBroadcast.
 */
package tv.twitch.android.broadcast.observables

import tv.twitch.ErrorCode
import tv.twitch.android.sdk.broadcast.models.BroadcastErrorResponse

/**
 *  A model representing the current state of a broadcast.
 */
sealed class BroadcastingState {
    object Initialized: BroadcastingState()
    object ReadyToBroadcast: BroadcastingState()
    object StartingBroadcast: BroadcastingState()
    object Broadcasting: BroadcastingState()
    data class StoppingBroadcast(
        val errorCode: ErrorCode
    ): BroadcastingState()

    /**
     * isSynchronousFailure is private but still counts in the data class's equals, hashCode and
     * toString.
     */
    data class BroadcastStartFailed(
        val errorResponse: BroadcastErrorResponse,
        private val isSynchronousFailure: Boolean
    ): BroadcastingState()
}
