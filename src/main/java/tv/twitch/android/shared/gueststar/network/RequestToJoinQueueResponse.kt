/*
 * Outcome of a request-to-join queue call. Success wraps a RequestToJoinQueueInfo, and Error wraps
 * one RequestToJoinQueueErrorCode.
 */
package tv.twitch.android.shared.gueststar.network

sealed class RequestToJoinQueueResponse {
    data class Success(val requestToJoinQueueInfo: RequestToJoinQueueInfo) : RequestToJoinQueueResponse()
    data class Error(val code: RequestToJoinQueueErrorCode) : RequestToJoinQueueResponse()
}
