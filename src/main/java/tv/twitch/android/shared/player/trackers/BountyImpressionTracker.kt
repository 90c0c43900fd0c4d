/*
 * Reports bounty tracking pixels to analytics, always under the single event name
 * tracking_pixel_fired, whether the pixel was tracked or rejected. Both public methods build the
 * same string map from the stream, the bounty tracking data and the ad identifier, and the
 * rejected path adds two keys to it before sending.
 */
package tv.twitch.android.shared.player.trackers

import javax.inject.Inject
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.analytics.AdIdentifierProvider
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.api.pub.player.BountyApi

class BountyImpressionTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker, private val adIdentifierProvider: AdIdentifierProvider) {

    companion object {
        private const val EVENT_NAME = "tracking_pixel_fired"
        private const val PIXEL_URL = "pixel_url"
        private const val PIXEL_TYPE = "pixel_type"
        private const val PIXEL_CHANNEL_ID = "pixel_channel_id"
        private const val PIXEL_TIME_OFFSET_SECONDS = "pixel_time_offset_seconds"
        private const val PIXEL_SERVICE = "pixel_service"
        private const val PIXEL_ORIGIN = "pixel_origin"
        private const val PIXEL_REJECTED = "pixel_rejected"
        private const val PIXEL_REJECTED_REASON = "pixel_rejected_reason"
        private const val PIXEL_DEVICE_ID = "pixel_device_id"
    }

    fun bountyNotTracked(streamModel: StreamModel, pixelRejectedReason: Int, trackingData: BountyApi.TrackingData) {
        trackingMap(streamModel, trackingData).let {
            // For reason 3 the event gains pixel_rejected_reason "3" and pixel_rejected "true";
            // tracked events leave both keys out rather than sending "false".
            it[PIXEL_REJECTED_REASON] = pixelRejectedReason.toString()
            it[PIXEL_REJECTED] = "true"
            // toMap hands the tracker a copy, not the working map.
            analyticsTracker.trackEvent(EVENT_NAME, it.toMap())
        }
    }

    fun bountyTracked(streamModel: StreamModel, trackingData: BountyApi.TrackingData) {
        analyticsTracker.trackEvent(EVENT_NAME, trackingMap(streamModel, trackingData).toMap())
    }

    /**
     * Returns a mutable map so the rejection path can add its keys; pixel_time_offset_seconds
     * carries minTimeWatchedForBountyCompletion as text.
     */
    private fun trackingMap(streamModel: StreamModel, trackingData: BountyApi.TrackingData): MutableMap<String, String> {
        return mutableMapOf(
                PIXEL_URL to trackingData.url,
                PIXEL_TYPE to trackingData.type,
                PIXEL_CHANNEL_ID to streamModel.channelId.toString(),
                PIXEL_TIME_OFFSET_SECONDS to trackingData.minTimeWatchedForBountyCompletion.toString(),
                PIXEL_SERVICE to trackingData.service,
                PIXEL_ORIGIN to trackingData.origin,
                PIXEL_DEVICE_ID to (adIdentifierProvider.adIdentifier)
        )
    }
}
