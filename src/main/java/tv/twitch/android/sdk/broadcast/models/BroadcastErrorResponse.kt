/*
 * Represents a broadcast failure either as an optional SDK error code or as a stream-key error
 * with a message and URLs.
 */
package tv.twitch.android.sdk.broadcast.models

import tv.twitch.ErrorCode

sealed class BroadcastErrorResponse {
    data class GenericError(val errorCode: ErrorCode?) : BroadcastErrorResponse()
    data class StreamKeyError(
        val errorCode: String,
        val localizedMessage: String,
        val urls: Array<String>
    ) : BroadcastErrorResponse()
}
