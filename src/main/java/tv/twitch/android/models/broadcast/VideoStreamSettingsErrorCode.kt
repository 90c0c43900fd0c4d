/*
 * Lists the four error codes a VideoStreamSettingsResponse.Error can carry.
 */
package tv.twitch.android.models.broadcast

enum class VideoStreamSettingsErrorCode {
    CHANNEL_NOT_FOUND,
    INVALID_ARGUMENT,
    PERMISSION_DENIED,
    UNKNOWN
}
