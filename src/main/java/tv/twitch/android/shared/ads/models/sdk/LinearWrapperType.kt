/*
 * Holds a linear wrapper's tracking events and its click tracking; toString prints both fields.
 */
package tv.twitch.android.shared.ads.models.sdk

class LinearWrapperType {
    val trackingEvents: TrackingEvents = TrackingEvents()
    var videoClicks: VideoClicksBaseType = VideoClicksBaseType()

    override fun toString() = "LinearWrapperType{trackingEvents=$trackingEvents, videoClicks=$videoClicks}"
}
