/*
 * Either a Success carrying status and category strings, or an Error carrying one error code.
 */
package tv.twitch.android.models.broadcast

sealed class UpdateBroadcastSettingsResponse {
    data class Success(val status: String, val category: String) : UpdateBroadcastSettingsResponse()
    data class Error(val code: UpdateBroadcastSettingsErrorCode) : UpdateBroadcastSettingsResponse()
}
