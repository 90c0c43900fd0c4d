/*
 * Lists the seven error codes an UpdateBroadcastSettingsResponse.Error can carry.
 */
package tv.twitch.android.models.broadcast

enum class UpdateBroadcastSettingsErrorCode {
    AuthFailure,
    GameNameTooLong,
    InvalidLanguage,
    RequestsThrottled,
    StatusTooLong,
    StatusUsesBannedWords,
    Unknown
}
