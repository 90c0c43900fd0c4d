/*
 * Lists the four error codes an UpdateLiveUpNotificationResponse.Error can carry.
 */
package tv.twitch.android.models.broadcast

enum class UpdateLiveUpNotificationErrorCode {
    AutomodCheckFailed,
    NotificationTooLong,
    UserNotFound,
    Unknown
}
