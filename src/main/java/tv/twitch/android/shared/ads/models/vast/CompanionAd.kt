/*
 * A companion ad's size, click targets, tracking events and resource; all but the event list are
 * nullable.
 */
package tv.twitch.android.shared.ads.models.vast

data class CompanionAd(
    val height: Int?,
    val width: Int?,
    val clickTracking: String?,
    val clickThroughUrl: String?,
    val vast2TrackingEvents: List<Vast2TrackingEvent>,
    val staticResource: StaticResource?,
)
