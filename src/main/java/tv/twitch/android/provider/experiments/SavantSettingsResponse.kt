/*
 * Models three outcomes of a settings fetch: JSON with its hash (both nullable), not modified, or
 * error.
 */
package tv.twitch.android.provider.experiments

sealed class SavantSettingsResponse {
    data class Fetched(val savantSettingsJson: String?, val savantSettingsHash: String?) : SavantSettingsResponse()
    object NotModified : SavantSettingsResponse()
    object Error : SavantSettingsResponse()
}
