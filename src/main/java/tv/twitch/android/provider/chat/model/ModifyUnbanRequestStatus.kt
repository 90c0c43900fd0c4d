/*
 * Outcome codes for modifying an unban request: SUCCESS plus four non-success values, one of them
 * UNKNOWN.
 */
package tv.twitch.android.provider.chat.model

enum class ModifyUnbanRequestStatus {
    SUCCESS,
    UNAUTHORIZED,
    REQUEST_NOT_FOUND,
    INVALID_UPDATE,
    UNKNOWN
}
