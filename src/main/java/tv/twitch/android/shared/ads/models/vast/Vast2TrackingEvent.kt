/*
 * Pairs a tracking event name with the URL for that event.
 */
package tv.twitch.android.shared.ads.models.vast

data class Vast2TrackingEvent(
    val eventName: String,
    val url: String
)
