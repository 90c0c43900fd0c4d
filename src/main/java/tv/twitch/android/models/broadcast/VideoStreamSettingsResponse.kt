/*
 * Either a Success reporting whether VODs should be archived, or an Error with one code.
 */
package tv.twitch.android.models.broadcast

sealed class VideoStreamSettingsResponse {
    data class Success(val shouldArchiveVods: Boolean) : VideoStreamSettingsResponse()
    data class Error(val code: VideoStreamSettingsErrorCode) : VideoStreamSettingsResponse()
}
