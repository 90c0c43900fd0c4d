/*
 * Sends item_display and item_click analytics events for an item, both carrying the same set of
 * properties built from its tracking info. The duplicate detector keys item_display events by
 * item_tracking_id, so two impressions of different items logged at the same time are not reported
 * as duplicates.
 */
package tv.twitch.android.shared.analytics

import javax.inject.Inject
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag

class ItemImpressionTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun trackItemImpression(trackingInfo: ItemImpressionTrackingInfo) {
        analyticsTracker.trackEvent("item_display", createCommonProperties(trackingInfo))
    }

    fun trackItemClick(trackingInfo: ItemImpressionTrackingInfo) {
        analyticsTracker.trackEvent("item_click", createCommonProperties(trackingInfo))
    }

    /**
     * Builds a new mutable map on each call, so the two events never share one; null fields are
     * put as null values rather than left out.
     */
    private fun createCommonProperties(info: ItemImpressionTrackingInfo): MutableMap<String, Any?> {
        // Tags are split by concrete type so curated and freeform tags go to separate properties;
        // tags of any other type are left out.
        val curatedTagList = info.tags.filterIsInstance<CuratedTag>()
        val freeformTagList = info.tags.filterIsInstance<FreeformTag>()
        return mutableMapOf<String, Any?>().apply {
            put("item_tracking_id", info.itemTrackingId)
            put("section", info.section)
            put("item_subsection", info.itemSubsection)
            put("model_tracking_id", info.modelTrackingId)
            put("game_id", info.gameId)
            put("vod_id", info.vodId)
            put("channel_id", info.channelId)
            put("item_position", info.itemPosition)
            put("row_position", info.rowPosition)
            put("content_type", info.contentType.trackingString)
            put("reason_type", info.reasonType)
            put("reason_target", info.reasonTarget)
            put("reason_target_type", info.reasonTargetType)
            put("row_name", info.rowName)
            put("item_page", info.itemPage)
            put("stream_ccu", info.streamCcu)
            put("category", info.categoryName)
            put("request_id", info.requestId)
            put("tag_set", curatedTagList.getTrackingString())
            put("freeform_tag_name", freeformTagList.getTrackingString())
        }
    }
}
