/*
 * Error codes for a request-to-join queue call, with UNKNOWN as a separate value.
 */
package tv.twitch.android.shared.gueststar.network

enum class RequestToJoinQueueErrorCode {
    INVALID_USER_ID,
    UNAUTHORIZED,
    QUEUE_NOT_OPEN,
    UNKNOWN
}
