/*
 * Turns clip feed events into analytics calls. Page views and taps go to pageViewTracker, feed end
 * goes to analyticsTracker, subscribe taps go to subscriptionTracker, and play latency goes to
 * latencyTracker. Most calls map the FeedType to a sub-screen name through toSubScreenName. The
 * only state is firstLatencyTracked, so the order of latency start calls matters for each tracker
 * instance.
 */
package tv.twitch.android.feature.clipfinity.pager

import javax.inject.Inject

import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimerData
import tv.twitch.android.shared.subscriptions.SubscriptionTracker

class ClipfinityTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val latencyTracker: LatencyTracker,
    private val subscriptionTracker: SubscriptionTracker
) {

    /**
     * Stays true until the first latency timer starts, so only that timer of this instance is
     * marked as first.
     */
    private var firstLatencyTracked: Boolean = true
    /**
     * Starts the next video play latency timer, which runs until
     * [endNextVideoPlayLatencyTimer] is called for the same clip.
     */
    fun startNextVideoPlayLatencyTimer(clipId: String) {
        // The timer is keyed by clipId, so the end call must pass the same id to stop it.
        latencyTracker.startTracking(clipId, TimerData().apply {
            put("content_type", "clip")
            put("first", firstLatencyTracked)
        })
        // Every later timer sends first = false; the second clip's timer, for example, reports
        // false.
        firstLatencyTracked = false
    }

    fun endNextVideoPlayLatencyTimer(clipId: String) {
        // Stops the timer keyed by clipId and reports it under the event name next_video_play.
        latencyTracker.stopTracking(clipId, eventName = "next_video_play")
    }

    fun pageViewed(feedType: FeedType) {
        // The game is set only for Game feeds and targetId only for Channel feeds; both are null
        // for every other feed type.
        pageViewTracker.pageView(
            "clipfinity",
            subscreen = feedType.toSubScreenName(),
            game = (feedType as? FeedType.Game)?.gameName,
            targetId = (feedType as? FeedType.Channel)?.channelId
        )
    }

    fun avatarClicked(feedType: FeedType, channelId: Int, isLive: Boolean) {
        // The channel argument carries the live or offline state, while targetChannel carries the
        // id.
        pageViewTracker.uiInteraction("clipfinity", "tap", feedType.toSubScreenName(), "avatar", channel = if (isLive) "live" else "offline", targetChannel = channelId)
    }

    fun keepWatchingClicked(feedType: FeedType, channelId: Int, isLive: Boolean) {
        pageViewTracker.uiInteraction("clipfinity", "tap", feedType.toSubScreenName(), "keep_watching", channel = if (isLive) "live" else "offline", targetChannel = channelId)
    }

    fun trackSortChanged(feedType: FeedType, sortCriteria: ClipsSort) {
        // The when is used as a value, so it must cover every ClipsSort case.
        val action = when (sortCriteria) {
            ClipsSort.PopularDay -> "top_filter_popular_24_hours"
            ClipsSort.PopularWeek -> "top_filter_popular_7_days"
            ClipsSort.PopularMonth -> "top_filter_popular_30_days"
            ClipsSort.PopularAll -> "top_filter_popular_all_time"
        }
        // Feeds that are not Channel feeds send 0 as the target channel.
        pageViewTracker.uiInteraction("clipfinity", "tap", feedType.toSubScreenName(), action, targetChannel = (feedType as? FeedType.Channel)?.channelId ?: 0)
    }

    fun trackSwipe(feedType: FeedType, forward: Boolean) {
        // A forward swipe is logged as swipe_up and a backward swipe as swipe_down.
        val action = if (forward) "swipe_up" else "swipe_down"
        pageViewTracker.uiInteraction("clipfinity", action, feedType.toSubScreenName(), "clipfinity_player", targetChannel = (feedType as? FeedType.Channel)?.channelId ?: 0)
    }

    fun trackFeedEnd(feedType: FeedType, loadedClipCount: Int) {
        // item_count is the number of clips loaded when the caller reports the end of the feed.
        analyticsTracker.trackEvent(
            "clipfinity_feed_end",
            mapOf("screen_name" to "clipfinity",
                "sub_screen" to feedType.toSubScreenName(),
                "item_count" to loadedClipCount
            )
        )
    }

    fun trackTapSubscribe(channelId: Int, isSubscribed: Boolean) {
        subscriptionTracker.trackTapSubscribe(
            screen = SubscriptionScreen.CLIPFINITY,
            channelId = channelId,
            isSubscribed = isSubscribed
        )
    }

    /**
     * Uses is-checks for feed types that carry data and plain equality for the object feed types.
     */
    private fun FeedType.toSubScreenName() = when (this) {
        is FeedType.Game -> "game"
        is FeedType.Channel -> "channel"
        is FeedType.Deeplink -> "deeplink"
        FeedType.DiscoverShelf -> "discover"
        is FeedType.ChannelClipHighLight -> "profile_home"
        FeedType.Following -> "follow"
        FeedType.Recommended -> "recommended"
    }

    companion object
}
