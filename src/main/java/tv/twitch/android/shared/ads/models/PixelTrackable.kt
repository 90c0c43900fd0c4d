/*
 * Describes an ad's tracking pixels: fixed click, impression and error URL lists, plus lookups by
 * TrackingEvents event for the ad and for its companion ad.
 */
package tv.twitch.android.shared.ads.models

import tv.twitch.android.shared.ads.models.sdk.TrackingEvents

interface PixelTrackable {
    val pixelClickTrackingUrls: List<String>
    val pixelImpressionUrls: List<String>
    val pixelErrorUrls: List<String>
    val duration: Float

    fun getPixelUrlsForEventType(event: TrackingEvents.Event): List<String>
    fun getCompanionAdPixelUrlsForEventType(event: TrackingEvents.Event): List<String>
}
