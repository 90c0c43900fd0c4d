/*
 * Carries five nullable tas tracking values: a duration and four string ids.
 */
package tv.twitch.android.shared.ads.models

data class MultiAdFormatTasTrackingData (
    val tasDuration: Int?,
    val tasAdvertiserId: String?,
    val tasCreativeId: String?,
    val tasLineItemId: String?,
    val tasOrderId: String?,
)
