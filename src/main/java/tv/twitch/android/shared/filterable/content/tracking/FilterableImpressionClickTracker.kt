/*
 * Emits item_display and item_click analytics events for cards in filterable content lists. Every
 * event starts from createCommonProperties, which copies the card's tracking info, its position
 * and the filtered flag into a mutable map that each caller then extends. Impressions are
 * deduplicated by item tracking id through a concurrent set held for the life of the instance,
 * while clicks are never deduplicated. The injected screenName fills item_page, and for clicks it
 * fills click_page too.
 */
package tv.twitch.android.shared.filterable.content.tracking

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.FilterableContentTrackingInfo
import tv.twitch.android.models.discovery.TapTargetType
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.getTrackingString
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.tags.filterFreeformTags
import tv.twitch.android.shared.tags.filterGraffitiTags

class FilterableImpressionClickTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    @Named("screenName") private val screenName: String
) {
    /** Prevents duplicate impressions. Warning: There's no way to clear this right now. */
    private val viewedCards = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    fun onItemImpression(
        trackingInfo: FilterableContentTrackingInfo,
        filtered: Boolean,
        itemPosition: Int,
        previousTrackingId: String? = null,
        method: FilterableContentSortMethod? = null
    ) {
        // Each itemTrackingId sends item_display at most once per
        // tracker instance. Later impressions of that id are dropped even at another position or
        // sort.
        if (!viewedCards.contains(trackingInfo.itemTrackingId)) {
            viewedCards.add(trackingInfo.itemTrackingId)
            // previous_tracking_id and sort_type are added after the common keys, so a null
            // argument still writes the key with a null value.
            val properties = createCommonProperties(trackingInfo, filtered, itemPosition).apply {
                put("previous_tracking_id", previousTrackingId)
                put("sort_type", method?.trackingSortType)
            }
            analyticsTracker.trackEvent(
                eventName = "item_display",
                properties = properties
            )
        }
    }

    /**
     * Sends item_click on every call, turning the tapped target into click_subsection through
     * toTrackingString.
     */
    fun onItemClicked(
        trackingInfo: FilterableContentTrackingInfo,
        tapTargetType: TapTargetType,
        filtered: Boolean,
        itemPosition: Int,
        previousTrackingId: String? = null,
        method: FilterableContentSortMethod? = null
    ) {
        val properties = createCommonProperties(trackingInfo, filtered, itemPosition).apply {
            put("previous_tracking_id", previousTrackingId)
            put("sort_type", method?.trackingSortType)
            put("click_subsection", tapTargetType.toTrackingString())
            put("click_page", screenName)
            // item_page is already in the common map with the same screenName, so this put
            // rewrites an equal value.
            put("item_page", screenName)
        }
        analyticsTracker.trackEvent(eventName = "item_click", properties = properties)
    }

    /**
     * Records a tap on one tag of a card as item_click with the TAG tap target. It takes no
     * previous id or sort method, so those keys are left out of the map.
     */
    fun onTagClicked(
        trackingInfo: FilterableContentTrackingInfo,
        tag: tv.twitch.android.models.tags.Tag,
        filtered: Boolean,
        itemPosition: Int
    ) {
        val properties = createCommonProperties(trackingInfo, filtered, itemPosition).apply {
            put("click_subsection", TapTargetType.TAG.toTrackingString())
            put("click_page", screenName)
            put("item_page", screenName)
            // The tag decides which key it is stored under, so the map's key set varies with the
            // tag passed.
            put(tag.trackingProperty, tag.trackingString)
        }
        analyticsTracker.trackEvent(eventName = "item_click", properties = properties)
    }

    /**
     * Builds the thirteen keys shared by impressions and clicks. The card's tags are split into a
     * graffiti set and a freeform set, and a null content type gives a null content_type.
     */
    private fun createCommonProperties(
        info: FilterableContentTrackingInfo,
        filtered: Boolean,
        itemPosition: Int
    ) = mutableMapOf<String, Any?>(
        "game_id" to info.gameId,
        "vod_id" to info.vodId,
        "item_tracking_id" to info.itemTrackingId,
        "item_position" to itemPosition,
        "section" to info.section,
        "content_type" to info.contentType?.trackingString,
        "channel_id" to info.channelId,
        "item_page" to screenName,
        "category" to info.categoryName,
        "tag_set" to info.tags.filterGraffitiTags().getTrackingString(),
        "freeform_tag_set" to info.tags.filterFreeformTags().getTrackingString(),
        "filtered" to filtered,
        "model_tracking_id" to info.modelTrackingId
    )
}
