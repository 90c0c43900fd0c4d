/*
 * Holds the country code and IP address that RequestInfoApi emits.
 */
package tv.twitch.android.shared.api.pub.adsedge

data class VaesInfo(
    val countryCode: String, 
    val ipAddress: String)
