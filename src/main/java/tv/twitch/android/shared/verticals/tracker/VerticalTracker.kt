/*
 * Builds and sends analytics for a vertical page: a page view, item impressions and item clicks.
 * Impressions and clicks both start from one shared property map, built from a
 * VerticalTrackingInfoProvider plus the injected item page. Each click method then adds the tapped
 * component and, for tags, the tag's own property. Undoing recommendation feedback is forwarded to
 * DiscoveryContentTracker instead, and the view-all shelf click sends its own small map.
 */
package tv.twitch.android.shared.verticals.tracker

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.getTrackingString
import tv.twitch.android.shared.recommendations.DiscoveryContentTracker
import tv.twitch.android.shared.tags.filterGraffitiTags
import tv.twitch.android.shared.tags.filterFreeformTags

/**
 * itemPage is injected by name and is reused as the page view's second argument and as item_page
 * in every event built from the common map.
 */
class VerticalTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val discoveryContentTracker: DiscoveryContentTracker,
    private val pageViewTracker: PageViewTracker,
    @param:Named(IntentExtras.StringVerticalItemPage) private val itemPage: String,
) {
    /**
     * Each constant's trackingStr becomes the component property of an item_click event; Tag's
     * value is also used as click_subsection when a tag is attached.
     */
    enum class ItemClickComponent(val trackingStr: String) {
        Game("game_name"),
        Video("video"),
        Channel("channel"),
        ShowMoreOptions("three_dots"),
        SectionTitle("section_title"),
        ShowAll("showAll"),
        Profile("user_thumbnail"),
        Tag("tag")
    }

    enum class SubSection(val trackingStr: String) {
        Card("card"),
        Header("header"),
        SuggestedTags("suggested_tags"),
    }

    /**
     * ContentType sets the content_type property and, through getItemClickComponentForContentType,
     * which component a plain click reports.
     */
    enum class ContentType(val trackingStr: String) {
        Live("live"),
        Vod("vod"),
        Game("game"),
        Channel("channel"),
        Tag("tag"),
    }

    fun trackPageView() {
        pageViewTracker.pageView("vertical", itemPage)
    }

    fun trackItemImpression(trackingInfoProvider: VerticalTrackingInfoProvider) {
        analyticsTracker.trackEvent("item_display", createCommonPropertiesMutableMap(trackingInfoProvider))
    }

    /**
     * The component comes from the content type, so a Live or Vod item is reported as video and a
     * Game as game_name; the when covers every ContentType, so each plain click is sent.
     */
    fun trackItemClick(trackingInfoProvider: VerticalTrackingInfoProvider) {
        getItemClickComponentForContentType(trackingInfoProvider.contentType)?.let { component ->
            trackItemClick(trackingInfoProvider, component)
        }
    }

    /**
     * This map skips the common properties, item_page included; a null shelfTitle is stored as a
     * null value under shelf_title.
     */
    fun trackViewAllShelfItemClick(trackingId: String, categoryId: String, shelfTitle: String?) {
        analyticsTracker.trackEvent(
            "item_click",
            mutableMapOf(
                "item_tracking_id" to trackingId,
                "category" to categoryId,
                "shelf_title" to shelfTitle
            )
        )
    }

    fun trackTagItemClick(trackingInfoProvider: VerticalTrackingInfoProvider, tag: Tag) {
        trackItemClick(trackingInfoProvider, ItemClickComponent.Tag, tag)
    }

    fun trackItemRecFeedbackClick(trackingInfoProvider: VerticalTrackingInfoProvider) {
        trackItemClick(trackingInfoProvider, ItemClickComponent.ShowMoreOptions)
    }

    fun trackProfileItemClick(trackingInfoProvider: VerticalTrackingInfoProvider) {
        trackItemClick(trackingInfoProvider, ItemClickComponent.Profile)
    }

    /**
     * Nothing goes through analyticsTracker here; the undo is passed to DiscoveryContentTracker as
     * the POST_SUBMIT step with the UNDO action, and the optional type, reason and category are
     * passed on unchanged.
     */
    fun trackRecFeedbackUndoClick(
        recommendationInfo: RecommendationInfo,
        type: RecommendationFeedbackType?,
        reason: String?,
        category: ItemRemovedTrackingInfo.RecommendationFeedbackCategory?
    ) {
        discoveryContentTracker.recFeedbackClick(
            DiscoveryContentTracker.ClickStep.POST_SUBMIT,
            recommendationInfo,
            DiscoveryContentTracker.FeedbackAction.UNDO,
            type,
            reason,
            category
        )
    }

    /**
     * Only trackTagItemClick passes a tag; for example, a tag click on a live item yields
     * content_type live, component tag, click_subsection tag and one extra entry keyed by the
     * tag's trackingProperty.
     */
    private fun trackItemClick(
        provider: VerticalTrackingInfoProvider,
        component: ItemClickComponent,
        tag: Tag? = null
    ) {
        analyticsTracker.trackEvent("item_click", createCommonPropertiesMutableMap(provider).apply {
            put("component", component.trackingStr)
            // adding the tag info into the properties along with item clicked
            if (tag != null) {
                put(tag.trackingProperty, tag.trackingString)
                put("click_subsection", ItemClickComponent.Tag.trackingStr)
            }
        })
    }

    /**
     * Returns a new mutable map on each call, so clicks can add entries to it. Tags are split by
     * the graffiti and freeform filters, and each set is sent as its own tracking string.
     */
    private fun createCommonPropertiesMutableMap(provider: VerticalTrackingInfoProvider) : MutableMap<String, Any?> {
        val trackingInfo = provider.trackingInfo
        val contentType = provider.contentType
        return mutableMapOf(
            "item_tracking_id" to trackingInfo.itemTrackingId,
            "section" to trackingInfo.section,
            "item_subsection" to provider.subSection,
            "category" to trackingInfo.categoryName,
            "item_position" to trackingInfo.itemPosition,
            "row_position" to trackingInfo.rowPosition,
            "content_type" to contentType.trackingStr,
            "item_page" to itemPage,
            "channel_id" to provider.trackingInfo.channelId,
            "vod_id" to trackingInfo.vodId,
            "model_tracking_id" to trackingInfo.modelTrackingId,
            "tag_set" to filterGraffitiTags(trackingInfo.tags).getTrackingString(),
            "freeform_tag_set" to filterFreeformTags(trackingInfo.tags).getTrackingString()
        )
    }

    private fun getItemClickComponentForContentType(type: ContentType) =
        when (type) {
            ContentType.Live -> ItemClickComponent.Video
            ContentType.Vod -> ItemClickComponent.Video
            ContentType.Game -> ItemClickComponent.Game
            ContentType.Channel -> ItemClickComponent.Channel
            ContentType.Tag -> ItemClickComponent.Tag
        }
}
