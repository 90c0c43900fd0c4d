package tv.twitch.android.shared.verticals.tracker

import tv.twitch.android.models.ItemImpressionTrackingInfo

/**
 * What the vertical tracker reports about one shelf item: its content type, the subsection it
 * sits in and its impression tracking info.
 */
interface VerticalTrackingInfoProvider {
    val contentType: VerticalTracker.ContentType
    val subSection: String
    val trackingInfo: ItemImpressionTrackingInfo
}
