/*
 * Holds the outcome of a video bookmark creation request; errorCode is nullable, so a response may
 * carry no code, and the enum lists the failure kinds.
 */
package tv.twitch.android.models

data class CreateVideoBookmarkResponse(
    val errorCode: ErrorCode?
) {
    enum class ErrorCode {
        BROADCASTER_NOT_LIVE,
        ARCHIVES_DISABLED,
        BROADCAST_FORMAT_INVALID_RERUN,
        BROADCAST_FORMAT_INVALID_PREMIERE,
        VOD_NOT_READY,
        INTERNAL_SERVER_ERROR,
        USER_UNAUTHORIZED,
        MAX_DESCRIPTION_LENGTH_EXCEEDED,
        UNKNOWN
    }
}
