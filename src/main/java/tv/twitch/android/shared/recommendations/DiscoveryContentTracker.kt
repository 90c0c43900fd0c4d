/*
 * Records analytics for the discover page: page views, item clicks, item displays, recommendation
 * feedback clicks and page-load latency. Click, display and most feedback events start from a
 * property map built from ItemImpressionTrackingInfo, add their own keys, then hand the map to
 * AnalyticsTracker. Display events are sent once per item tracking id, using a concurrent set that
 * only resetViewedCards empties. Page load is timed with TimeProfiler through startLatencyTimer
 * and stopLatencyTimer, while content fetching uses a separate LatencyTracker key that
 * stopLatencyTimer also cancels.
 */
package tv.twitch.android.shared.recommendations

import android.os.Bundle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.DynamicContentTrackingInfo
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.SourceType
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.discovery.TapTargetType
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.analytics.getTrackingString
import tv.twitch.android.shared.tags.filterFreeformTags
import tv.twitch.android.shared.tags.filterGraffitiTags

class DiscoveryContentTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker,
    private val timeProfiler: TimeProfiler,
    private val latencyTracker: LatencyTracker,
    @Named(ModelDependencyNames.PageName) private val pageName: String
) {

    /**
     * Item tracking ids already reported as item_display. The ConcurrentHashMap backing lets
     * threads add and check ids without extra locking, and the set grows until resetViewedCards
     * clears it.
     */
    private val viewedCards = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    fun trackPageViewed() {
        pageViewTracker.pageView("discover")
    }

    fun resetViewedCards() {
        viewedCards.clear()
    }

    /**
     * Returns null for tracking info that is not an ItemImpressionTrackingInfo. The row position
     * key is written only when present, so a reader using Bundle.getInt gets 0 when it is absent.
     */
    fun createTheatreTrackingBundle(trackingInfo: DynamicContentTrackingInfo, displayedTags: List<Tag>): Bundle? {
        val trackingImpressionsInfo = trackingInfo as? ItemImpressionTrackingInfo
            ?: return null
        return Bundle().apply {
            putString(TRACKING_ID_KEY, trackingImpressionsInfo.itemTrackingId)
            putInt(ITEM_POSITION_KEY, trackingImpressionsInfo.itemPosition)
            trackingImpressionsInfo.rowPosition?.let {
                putInt(ROW_POSITION_KEY, it)
            }
            putParcelable(VIDEO_PLAY_ARGS_BUNDLE_KEY, VideoPlayArgBundle(trackingImpressionsInfo.rowName))
            putParcelableArrayList(DISPLAYED_TAGS_KEY, ArrayList(displayedTags))
        }
    }

    /**
     * Any tracking info that is not an ItemImpressionTrackingInfo is dropped without an event.
     */
    fun onItemClicked(trackingInfo: DynamicContentTrackingInfo, tapTargetType: TapTargetType, tag: Tag? = null) {
        val trackingImpressionsInfo = trackingInfo as? ItemImpressionTrackingInfo
            ?: return
        createCommonProperties(trackingImpressionsInfo).apply {
            this["content"] = trackingImpressionsInfo.navTag.content()
            this["medium"] = trackingImpressionsInfo.navTag.medium()
            this["click_subsection"] = tapTargetType.toTrackingString()
            // Both click_page and item_page are set to the injected page name.
            this["click_page"] = pageName
            this["item_page"] = pageName
            this["promotions_campaign_id"] = trackingImpressionsInfo.promotionsCampaignId
            this["is_promotion"] = isPromotedSourceType(trackingImpressionsInfo.sourceType)
            // stream_ccu is added only when known, while promotions_campaign_id is always written,
            // possibly as null.
            trackingImpressionsInfo.streamCcu?.let {
                this["stream_ccu"] = it
            }
            // A tag adds one extra property, named by the tag's own trackingProperty.
            tag?.let {
                this[tag.trackingProperty] = tag.trackingString
            }
            analyticsTracker.trackEvent("item_click", this)
        }
    }

    fun maybeRecordCarouselItemView(trackingInfo: DynamicContentTrackingInfo) {
        val trackingImpressionsInfo = trackingInfo as? ItemImpressionTrackingInfo
            ?: return

        // Only the first display of an id since the last reset is sent; the same card reported
        // again emits nothing.
        if (viewedCards.contains(trackingImpressionsInfo.itemTrackingId)) return // This was already tracked.

        createCommonProperties(trackingImpressionsInfo).apply {
            this["item_page"] = pageName
            this["promotions_campaign_id"] = trackingImpressionsInfo.promotionsCampaignId
            this["is_promotion"] = isPromotedSourceType(trackingImpressionsInfo.sourceType)
            trackingImpressionsInfo.streamCcu?.let {
                this["stream_ccu"] = it
            }

            // The id is stored before the event is sent, so later calls for this card return early
            // at the check above.
            viewedCards.add(trackingImpressionsInfo.itemTrackingId)
            analyticsTracker.trackEvent("item_display", this)
        }
    }

    fun startLatencyTimer() {
        timeProfiler.startTimer(PAGE_LOAD_TIME_KEY)
    }

    /**
     * Fetch-content tracking is cancelled whatever shouldRecord is. Page load is reported only
     * when shouldRecord is true and endTimer returned a time, and pageName fills both page
     * arguments.
     */
    fun stopLatencyTimer(shouldRecord: Boolean) {
        latencyTracker.cancelTracking(FETCH_CONTENT_LATENCY_KEY)
        val pageLoadTime = timeProfiler.endTimer(PAGE_LOAD_TIME_KEY)
        if (pageLoadTime != null && shouldRecord) {
            latencyTracker.latencyEventPageLoaded(pageLoadTime, pageName, pageName)
        }
    }

    /**
     * The value strings are what gets sent as click_step.
     */
    enum class ClickStep(val value: String) {
        ELLIPSIS("ellipsis"),
        NOT_INTERESTED("not_interested"),
        CLOSE("close"),
        SUBMIT("submit"),
        POST_SUBMIT("post_submit")
    }

    enum class FeedbackAction(val value: String) {
        ADD("add"),
        REMOVE("remove"),
        UNDO("undo")
    }

    /**
     * Takes a raw step string and sends only the settings page and step, with none of the common
     * item properties.
     */
    fun recFeedbackSettingsPageClick(clickStep: String) {
        hashMapOf<String, Any?>(
            "item_page" to "settings",
            "click_step" to clickStep
        ).let {
            analyticsTracker.trackEvent("rec_feedback_click", it)
        }
    }

    /**
     * A deletion from settings is always reported with the remove action and the settings_change
     * step.
     */
    fun recFeedbackSettingsDelete(feedbackedItemId: String) {
        hashMapOf<String, Any?>(
            "item_page" to "settings",
            "click_step" to "settings_change",
            "feedback_action" to FeedbackAction.REMOVE.value,
            "feedbacked_item_id" to feedbackedItemId
        ).let {
            analyticsTracker.trackEvent("rec_feedback_click", it)
        }
    }

    /**
     * With no trackingInfo, the event starts from an empty map, so only the feedback keys below
     * are sent. Optional arguments left null are still written as null values rather than omitted.
     */
    fun recFeedbackClick(
        clickStep: ClickStep = ClickStep.NOT_INTERESTED,
        recommendationInfo: RecommendationInfo,
        action: FeedbackAction? = null,
        type: RecommendationFeedbackType? = null,
        feedbackedItemId: String? = null,
        category: ItemRemovedTrackingInfo.RecommendationFeedbackCategory? = null
    ) {
        (recommendationInfo.trackingInfo?.let {
            createCommonProperties(it)
        } ?: mutableMapOf()).apply {
            this["item_page"] = pageName
            this["click_step"] = clickStep.value
            this["feedback_type"] = type?.feedbackTypeToTrackingString()
            this["feedbacked_item_id"] = feedbackedItemId
            this["clicked_item_id"] = recommendationInfo.getSourceTrackingId()
            this["clicked_content_type"] = recommendationInfo.type?.feedbackTypeToTrackingString()
            this["feedback_action"] = action?.value
            this["feedback_reason"] = category?.rawValue
        }.let {
            analyticsTracker.trackEvent("rec_feedback_click", it)
        }
    }

    fun startFetchContentLatencyTimer() {
        latencyTracker.startTracking(FETCH_CONTENT_LATENCY_KEY)
    }

    fun stopFetchContentLatencyTimer() {
        latencyTracker.stopTracking(FETCH_CONTENT_LATENCY_KEY)
    }

    /**
     * Channel, category, shelf and VOD map to their tracking strings, and any other type gives
     * null.
     */
    private fun RecommendationFeedbackType.feedbackTypeToTrackingString(): String? {
        return when (this) {
            RecommendationFeedbackType.CHANNEL -> "live"
            RecommendationFeedbackType.CATEGORY -> "game"
            RecommendationFeedbackType.SHELF -> "shelf"
            RecommendationFeedbackType.VOD -> "vod"
            else -> null
        }
    }

    /**
     * A new map is built on each call, so callers can add keys freely. Tags are split into a
     * graffiti set and a freeform set, and "filtered" is always null.
     */
    private fun createCommonProperties(trackingInfo: ItemImpressionTrackingInfo) =
        mutableMapOf<String, Any?>(
            "game_id" to trackingInfo.gameId,
            "vod_id" to trackingInfo.vodId,
            "item_tracking_id" to trackingInfo.itemTrackingId,
            "model_tracking_id" to trackingInfo.modelTrackingId,
            "row_position" to trackingInfo.rowPosition,
            "item_position" to trackingInfo.itemPosition,
            "request_id" to trackingInfo.requestId,
            "section" to trackingInfo.section,
            "content_type" to trackingInfo.contentType.trackingString,
            "row_name" to trackingInfo.rowName,
            "channel_id" to trackingInfo.channelId,
            "reason_type" to trackingInfo.reasonType,
            "reason_target" to trackingInfo.reasonTarget,
            "reason_target_type" to trackingInfo.reasonTargetType,
            "tag_set" to trackingInfo.tags.filterGraffitiTags().getTrackingString(),
            "freeform_tag_set" to trackingInfo.tags.filterFreeformTags().getTrackingString(),
            "filtered" to null,
            "category" to trackingInfo.categoryName
        )

    /**
     * Promotion and Sponsored sources both count as promoted; null or any other source gives
     * false.
     */
    private fun isPromotedSourceType(sourceType: SourceType?) : Boolean {
        return (sourceType == SourceType.Promotion || sourceType == SourceType.Sponsored);
    }

    /**
     * PAGE_LOAD_TIME_KEY pairs startLatencyTimer with stopLatencyTimer, and
     * FETCH_CONTENT_LATENCY_KEY is shared by the fetch start, fetch stop and the cancel in
     * stopLatencyTimer.
     */
    companion object {
        private const val TRACKING_ID_KEY = "trackingId"
        private const val ITEM_POSITION_KEY = "itemPosition"
        private const val ROW_POSITION_KEY = "rowPosition"
        private const val VIDEO_PLAY_ARGS_BUNDLE_KEY = "parcelablevideoPlayArgsBundle"
        private const val DISPLAYED_TAGS_KEY = "displayedTags"
        private const val PAGE_LOAD_TIME_KEY = "page_loaded_discover"
        private const val FETCH_CONTENT_LATENCY_KEY = "fetch_discover_content"
    }
}
