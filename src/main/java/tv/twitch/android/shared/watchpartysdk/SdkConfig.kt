/*
 * Route and device identifiers supplied when the watch party SDK is created.
 */
package tv.twitch.android.shared.watchpartysdk

data class SdkConfig(
    val route: String,
    val deviceTypeId: String,
    val deviceId: String,
)
