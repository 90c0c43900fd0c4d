/*
 * Turns taps, impressions, page views and load timings on the Following list into analytics calls.
 * Each tap handler builds an ItemImpressionTrackingInfo through one of the private
 * generateTrackingInfoFor* builders, picked by the model's concrete type, and passes it to
 * DiscoveryContentTracker. The stream, channel, profile and resume-watching taps also send a
 * UiInteractionEvent through PageViewTracker. Impressions and theatre bundles reuse the same
 * builders, so an item is described the same way whether it is seen, tapped or opened. Page-load
 * timing needs startLatencyTimers before stopLatencyTimers, and the fetch-content timer pairs the
 * same way.
 */
package tv.twitch.android.feature.followed

import android.os.Bundle

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames

import kotlin.math.roundToInt

import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.feature.clipfinity.summary.ClipfinitySummaryRecyclerItem
import tv.twitch.android.feature.clipfinity.summary.ClipfinitySummaryViewModel
import tv.twitch.android.models.Clipfinity
import tv.twitch.android.models.ContentType
import tv.twitch.android.models.FollowedUserModel
import tv.twitch.android.models.Following
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.base.OfflineChannelModelBase
import tv.twitch.android.models.discovery.TapTargetType
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.filterable.content.tracking.FilterableImpressionClickTracker
import tv.twitch.android.shared.recommendations.DiscoveryContentTracker
import tv.twitch.android.shared.ui.cards.channel.CompactChannelRecyclerItem
import tv.twitch.android.shared.ui.cards.game.LiveGameRecyclerItem
import tv.twitch.android.shared.ui.cards.live.CompactLiveStreamRecyclerItem
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItem
import tv.twitch.android.shared.ui.cards.vod.CompactVodRecyclerItem
import tv.twitch.android.shared.ui.cards.vod.VodRecyclerItem
import tv.twitch.android.util.StringUtils
import tv.twitch.android.util.TraceUtil

/**
 * screenName and subScreenName are injected by name. They tag every page view and latency event
 * and most UI events, but trackTapResumeWatchingVod sets only the screen name.
 */
class FollowedListTracker @Inject constructor(
    private val filterableImpressionClickTracker: FilterableImpressionClickTracker,
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
    private val pageViewTracker: PageViewTracker,
    private val latencyTracker: LatencyTracker,
    private val timeProfiler: TimeProfiler,
    private val discoveryContentTracker: DiscoveryContentTracker,
    private val recommendationTrackingParser: RecommendationTrackingParser,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    @Named(ModelDependencyNames.SubScreenName) private val subScreenName: String
) {

    /**
     * Sends one page view tagged with the injected screen and sub-screen names.
     */
    fun trackPageViewed() {
        pageViewTracker.pageView(screenName, subScreenName)
    }

    /**
     * Reports a box-art tap twice. It goes to the filterable tracker only when the game carries
     * its own trackingInfo, and to the discovery tracker every time.
     */
    fun trackTapFollowedCategory(gameModel: GameModel, index: Int) {
        gameModel.trackingInfo?.let { trackingInfo ->
            filterableImpressionClickTracker.onItemClicked(
                trackingInfo,
                TapTargetType.GAME_BOXART,
                false,
                index
            )
        }
        // generateTrackingInfoForGame reuses the game's itemTrackingId when present and otherwise
        // makes a fresh random UUID, so a game without trackingInfo gets a new id on every tap.
        val itemImpressionTrackingInfo =
            generateTrackingInfoForGame(index = index, base = gameModel)
        discoveryContentTracker.onItemClicked(
            trackingInfo = itemImpressionTrackingInfo,
            tapTargetType = TapTargetType.GAME_BOXART
        )
    }

    /**
     * Same two-tracker pattern as trackTapFollowedCategory, but the filterable tracker receives
     * the tapped tag and the discovery click is typed TAG instead of GAME_BOXART.
     */
    fun trackTapFollowedCategoryTag(gameModel: GameModel, tag: CuratedTag, index: Int) {
        gameModel.trackingInfo?.let { trackingInfo ->
            filterableImpressionClickTracker.onTagClicked(
                trackingInfo,
                tag,
                false,
                index
            )
        }
        val itemImpressionTrackingInfo =
            generateTrackingInfoForGame(
                index = index,
                base = gameModel
            )
        discoveryContentTracker.onItemClicked(
            trackingInfo = itemImpressionTrackingInfo,
            tapTargetType = TapTargetType.TAG
        )
    }

    /**
     * Stream counterpart of the category tag tap. The discovery info comes from
     * RecommendationTrackingParser when the stream has both a request id and a model tracking id.
     */
    fun trackTapFollowedStreamTag(streamModel: StreamModel, tag: Tag, index: Int) {
        streamModel.trackingInfo?.let { trackingInfo ->
            filterableImpressionClickTracker.onTagClicked(
                trackingInfo,
                tag,
                false,
                index
            )
        }
        val itemImpressionTrackingInfo =
            generateTrackingInfoForStream(
                index = index,
                model = streamModel
            )
        discoveryContentTracker.onItemClicked(
            trackingInfo = itemImpressionTrackingInfo,
            tapTargetType = TapTargetType.TAG
        )
    }

    fun trackTapStream(model: StreamModelBase, index: Int) {
        // Yields null for a StreamModelBase that is neither a StreamModel nor a HostedStreamModel.
        // In that case only the UI interaction below is sent.
        val itemImpressionTrackingInfo =
            generateTrackingInfoForHostingOrStream(index = index, base = model)
        itemImpressionTrackingInfo?.let {
            discoveryContentTracker.onItemClicked(
                trackingInfo = it,
                tapTargetType = TapTargetType.VIDEO_THUMBNAIL
            )
        }

        // Any model that is not a HostedStreamModel is reported as live, including subtypes that
        // the builder above rejected.
        val activeStatus = when (model) {
            is HostedStreamModel -> "hosted"
            else -> "live"
        }
        // The event carries channel name, game, position, channel id, live or hosted status and
        // viewer count, which goes in as the badge count.
        val channelUiInteractionEvent = UiInteractionEvent.Builder()
            .setInteractionType("tap")
            .setScreenName(screenName)
            .setSubscreen(subScreenName)
            .setItemName("channel_cell")
            .setCellName(model.channelName)
            .setCellDetail(model.game)
            .setCellIndex(index)
            .setTargetUserId(model.channelId)
            .setActiveStatus(activeStatus)
            .setBadgeCount(model.viewerCount)
            .build()
        pageViewTracker.uiInteraction(channelUiInteractionEvent)
    }

    /**
     * Only FollowedUserModel instances produce a discovery click. Other OfflineChannelModelBase
     * types send just the UI event.
     */
    fun trackTapChannel(model: OfflineChannelModelBase, index: Int) {
        val followedUserModel = model as? FollowedUserModel
        followedUserModel?.let {
            val itemImpressionTrackingInfo = generateTrackingInfoForOffline(index, it)
            discoveryContentTracker.onItemClicked(
                trackingInfo = itemImpressionTrackingInfo,
                tapTargetType = TapTargetType.USER_THUMBNAIL
            )
        }
        // The section header and active status are fixed to "offline" because every model reaching
        // this method is an offline channel.
        val channelUiInteractionEvent = UiInteractionEvent.Builder()
            .setInteractionType("tap")
            .setScreenName(screenName)
            .setSubscreen(subScreenName)
            .setSectionHeader("offline")
            .setItemName("channel_cell")
            .setCellName(model.displayName)
            .setCellIndex(index)
            .setTargetUserId(model.id)
            .setActiveStatus("offline")
            .build()
        pageViewTracker.uiInteraction(channelUiInteractionEvent)
    }

    /**
     * Takes the same discovery path as trackTapStream but is tagged USER_THUMBNAIL. The UI event
     * leaves out game, status and viewer count.
     */
    fun trackTapProfile(model: StreamModelBase, index: Int) {
        val itemImpressionTrackingInfo =
            generateTrackingInfoForHostingOrStream(index = index, base = model)
        itemImpressionTrackingInfo?.let {
            discoveryContentTracker.onItemClicked(
                trackingInfo = it,
                tapTargetType = TapTargetType.USER_THUMBNAIL
            )
        }
        val channelUiInteractionEvent = UiInteractionEvent.Builder()
            .setInteractionType("tap")
            .setScreenName(screenName)
            .setSubscreen(subScreenName)
            .setItemName("profile_button")
            .setCellName(model.channelName)
            .setCellIndex(index)
            .setTargetUserId(model.channelId)
            .build()
        pageViewTracker.uiInteraction(channelUiInteractionEvent)
    }

    fun trackTapResumeWatchingVod(vod: VodModel, index: Int) {
        val itemImpressionTrackingInfo =
            generateTrackingInfoForVod(index = index, model = vod)
        discoveryContentTracker.onItemClicked(
            trackingInfo = itemImpressionTrackingInfo,
            tapTargetType = TapTargetType.VIDEO_THUMBNAIL
        )
        // The cell detail is the watched share from getVodLastWatchedPositionInSecondsRounded. For
        // example, a position of 90 against a length of 360 gives 90 / 360 * 100 = 25, sent as
        // "25". A missing position counts as 0, and a zero length is raised to 1 so the division
        // stays finite.
        val channelUiInteractionEvent = UiInteractionEvent.Builder()
            .setInteractionType("tap")
            .setScreenName(screenName)
            .setItemName("channel_cell")
            .setCellDetail(getVodLastWatchedPositionInSecondsRounded(vod).toString())
            .setCellIndex(index)
            .setSectionHeader("continue_watching")
            .build()
        pageViewTracker.uiInteraction(channelUiInteractionEvent)
    }

    /**
     * Always reports step POST_SUBMIT with action UNDO. Only type, category and detail vary, and
     * detail is forwarded as feedbackedItemId.
     */
    fun recFeedbackClick(
        recommendationInfo: RecommendationInfo,
        type: RecommendationFeedbackType?,
        detail: String?,
        category: ItemRemovedTrackingInfo.RecommendationFeedbackCategory?
    ) {
        val clickStep = DiscoveryContentTracker.ClickStep.POST_SUBMIT
        val feedbackAction = DiscoveryContentTracker.FeedbackAction.UNDO
        discoveryContentTracker.recFeedbackClick(
            clickStep = clickStep,
            recommendationInfo = recommendationInfo,
            action = feedbackAction,
            type = type,
            feedbackedItemId = detail,
            category = category
        )
    }

    /**
     * Opens the page-load trace section and profiler timer. stopLatencyTimers closes both under
     * the same tag and id 1, so the two must be called as a pair in this order.
     */
    fun startLatencyTimers() {
        TraceUtil.beginAsyncSection(TraceUtil.TraceTag.FOLLOWING_PAGE_LOAD, 1)
        timeProfiler.startTimer(TRACK_PAGE_LOAD_TIME_TAG)
    }

    /**
     * If the profiler returns no elapsed time, nothing happens: the trace section stays open and
     * no event is sent. With trackEvent false, the timer and trace are closed but no latency event
     * is reported.
     */
    fun stopLatencyTimers(trackEvent: Boolean) {
        timeProfiler.endTimer(TRACK_PAGE_LOAD_TIME_TAG)?.let {
            TraceUtil.endAsyncSection(TraceUtil.TraceTag.FOLLOWING_PAGE_LOAD, 1)
            if (trackEvent) {
                latencyTracker.latencyEventPageLoaded(
                    it,
                    screenName,
                    subScreenName
                )
            }
        }
    }

    /**
     * LatencyTracker keeps this timer by its own tag, apart from the page-load timer, and
     * stopFetchContentLatencyTimer ends it.
     */
    fun startFetchContentLatencyTimer() {
        latencyTracker.startTracking(FETCH_CONTENT_TIME_TAG)
    }

    fun stopFetchContentLatencyTimer() {
        latencyTracker.stopTracking(FETCH_CONTENT_TIME_TAG)
    }

    /**
     * Uses the same info as the resume-watching tap, so the bundle handed on matches what was
     * clicked.
     */
    fun createTheatreTrackingBundleForVod(
        vodModel: VodModel,
        index: Int,
        displayedTags: List<Tag>
    ): Bundle? {
        val itemImpressionTrackingInfo =
            generateTrackingInfoForVod(index = index, model = vodModel)
        return discoveryContentTracker.createTheatreTrackingBundle(
            trackingInfo = itemImpressionTrackingInfo,
            displayedTags = displayedTags
        )
    }

    /**
     * Returns null without calling the discovery tracker when the model is neither a StreamModel
     * nor a HostedStreamModel.
     */
    fun createTheatreTrackingBundleForStream(
        streamModel: StreamModelBase,
        index: Int,
        displayedTags: List<Tag>
    ): Bundle? {
        val itemImpressionTrackingInfo =
            generateTrackingInfoForHostingOrStream(index = index, base = streamModel)
        return itemImpressionTrackingInfo?.let {
            discoveryContentTracker.createTheatreTrackingBundle(
                trackingInfo = it,
                displayedTags = displayedTags
            )
        }
    }

    /**
     * Picks a builder by the recycler item's concrete type. Unknown item types record nothing, and
     * so do compact VOD items whose model isn't a VodModel and compact channel items whose model
     * isn't a FollowedUserModel.
     */
    fun trackItemImpression(index: Int, item: RecyclerAdapterItem) {
        val trackingInfo: ItemImpressionTrackingInfo? = when (item) {
            is LiveGameRecyclerItem ->
                generateTrackingInfoForGame(index = index, base = item.model.gameModel)
            is VodRecyclerItem ->
                generateTrackingInfoForVod(index = index, model = item.model)
            is CompactVodRecyclerItem ->
                (item.model as? VodModel)?.let { vodModel ->
                    generateTrackingInfoForVod(index = index, model = vodModel)
                }
            is StreamRecyclerItem ->
                generateTrackingInfoForHostingOrStream(
                    index = index,
                    base = item.model.streamModel
                )
            is CompactLiveStreamRecyclerItem ->
                generateTrackingInfoForHostingOrStream(index = index, base = item.model)
            is CompactChannelRecyclerItem ->
                (item.model as? FollowedUserModel)?.let { followedUserModel ->
                    generateTrackingInfoForOffline(
                        index = index,
                        model = followedUserModel
                    )
                }
            is ClipfinitySummaryRecyclerItem ->
                generateTrackingInfoForClipfinity(
                    index = index,
                    model = item.clipfinitySummary
                )
            else -> null
        }
        // The discovery tracker decides whether this view is recorded; this method only drops
        // items it could not describe.
        trackingInfo?.let {
            discoveryContentTracker.maybeRecordCarouselItemView(it)
        }
    }

    /**
     * Any other StreamModelBase subtype yields null, which every caller treats as "skip discovery
     * tracking".
     */
    private fun generateTrackingInfoForHostingOrStream(
        index: Int,
        base: StreamModelBase
    ): ItemImpressionTrackingInfo? =
        when (base) {
            is StreamModel -> generateTrackingInfoForStream(index = index, model = base)
            is HostedStreamModel -> generateTrackingInfoForHosting(
                index = index,
                model = base
            )
            else -> null
        }

    /**
     * Section and row name are both "followed_categories", and channelId is set to null because a
     * game cell has no channel.
     */
    private fun generateTrackingInfoForGame(index: Int, base: GameModelBase) =
        ItemImpressionTrackingInfo(
            itemTrackingId = (base as? GameModel)?.trackingInfo?.itemTrackingId
                ?: UUID.randomUUID().toString(),
            section = "followed_categories",
            gameId = base.id.toString(),
            channelId = null,
            itemPosition = index,
            contentType = ContentType.GAME,
            rowName = "followed_categories",
            navTag = Following.Channels.Games
        )

    /**
     * A stream with both trackingRequestId and modelTrackingId goes to
     * RecommendationTrackingParser; any other goes under "live_channels". For example, a stream
     * with request id "r" but no trackingInfo gets a random itemTrackingId. With no
     * modelTrackingId, it is filed under live_channels with requestId "r".
     */
    private fun generateTrackingInfoForStream(
        index: Int,
        model: StreamModel
    ): ItemImpressionTrackingInfo {
        val itemTrackingId = model.trackingInfo?.itemTrackingId ?: UUID.randomUUID().toString()
        val componentTrackingId = model.trackingInfo?.modelTrackingId
        return if (model.trackingRequestId != null && componentTrackingId != null) {
            recommendationTrackingParser.generateTrackingInfoForRecStream(
                streamModel = model,
                index = index,
                itemTrackingId = itemTrackingId,
                modelTrackingId = componentTrackingId
            )
        } else {
            ItemImpressionTrackingInfo(
                itemTrackingId = itemTrackingId,
                section = "live_channels",
                channelId = model.channelId,
                itemPosition = index,
                contentType = ContentType.LIVE,
                rowName = "live_channels",
                requestId = model.trackingRequestId,
                navTag = Following.Channels.Online,
                tags = model.tags
            )
        }
    }

    /**
     * vodId goes through StringUtils.removeVodId before use, and channelId is null when the VOD
     * has no channel.
     */
    private fun generateTrackingInfoForVod(index: Int, model: VodModel) =
        ItemImpressionTrackingInfo(
            itemTrackingId = model.trackingId,
            section = "continue_watching",
            vodId = StringUtils.removeVodId(model.id),
            channelId = model.channel?.id,
            itemPosition = index,
            contentType = ContentType.VOD,
            rowName = "continue_watching",
            navTag = Following.Channels.ContinueWatching
        )

    /**
     * Hosted streams use the model's own trackingId, with no random fallback.
     */
    private fun generateTrackingInfoForHosting(index: Int, model: HostedStreamModel) =
        ItemImpressionTrackingInfo(
            itemTrackingId = model.trackingId,
            section = "hosting_channels",
            channelId = model.channelId,
            itemPosition = index,
            contentType = ContentType.HOSTING,
            rowName = "hosting_channels",
            navTag = Following.Channels.Hosting,
            tags = model.tags
        )

    /**
     * Offline followed channels are identified by the user id, with no game or VOD id.
     */
    private fun generateTrackingInfoForOffline(
        index: Int,
        model: FollowedUserModel
    ) =
        ItemImpressionTrackingInfo(
            itemTrackingId = model.trackingId,
            section = "offline_channels",
            channelId = model.id,
            itemPosition = index,
            contentType = ContentType.OFFLINE,
            rowName = "offline_channels",
            navTag = Following.Channels.ContinueWatching
        )

    /**
     * The item id comes from the first clip in the summary, and no channel or game id is set.
     */
    private fun generateTrackingInfoForClipfinity(
        index: Int,
        model: ClipfinitySummaryViewModel
    ) =
        ItemImpressionTrackingInfo(
            itemTrackingId = model.clips.firstOrNull()?.clipTrackingId ?: "",
            section = "clipfinity_feed_following",
            itemPosition = index,
            contentType = ContentType.CLIP,
            rowName = "clipfinity_feed_following",
            navTag = Clipfinity.Following
        )

    // Share of the VOD already watched, as a rounded percentage
    private fun getVodLastWatchedPositionInSecondsRounded(model: VodModel) =
        ((resumeWatchingFetcher.getLastWatchedPositionInSecondsForVod(model)
            ?: 0) / model.length.toFloat().coerceAtLeast(1F) * 100F).roundToInt()

    /**
     * Both tags are used by the start and stop methods alike, so the pairs stay matched only while
     * each start and stop refers to the same constant.
     */
    companion object {
        private const val TRACK_PAGE_LOAD_TIME_TAG = "page_loaded_following"
        private const val FETCH_CONTENT_TIME_TAG = "fetch_following_content"
    }
}
