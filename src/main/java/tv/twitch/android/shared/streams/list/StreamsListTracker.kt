/*
 * Reports analytics for a list of live streams: page views, item impressions, taps on a stream,
 * profile or tag, and page-load latency. The impression and tap methods act only on a
 * `StreamModel` that has tracking info, and hand it with its list position, recommendation flag
 * and search/sort context to the impression/click tracker. The game name is read once at
 * construction. It decides which of two timer keys `startLatencyTimers` and `stopLatencyTimers`
 * use, so both calls agree on the key. Every page view and latency event is reported under the
 * "browse_live" section.
 */
package tv.twitch.android.shared.streams.list

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.FilterableContentTrackingInfo
import tv.twitch.android.models.discovery.TapTargetType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.filterable.content.tracking.FilterableImpressionClickTracker
import tv.twitch.android.util.Optional

class StreamsListTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val latencyTracker: LatencyTracker,
    @Named(IntentExtras.StringGameName) gameName: Optional<String>,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    private val timeProfiler: TimeProfiler,
    private val filterableImpressionClickTracker: FilterableImpressionClickTracker
) {
    /**
     * Fixed for the tracker's lifetime; null selects the generic channels timer and is passed
     * as-is to the page view.
     */
    private val mGameName: String? = gameName.get()

    fun trackPageViewed() {
        pageViewTracker.pageView(screenName, "browse_live", mGameName)
    }

    fun trackTapStream(
        stream: StreamModelBase,
        isRecommended: Boolean,
        position: Int,
        searchQuery: String?,
        sortType: FilterableContentSortMethod
    ) {
        // Any other `StreamModelBase` subtype, or a `StreamModel` whose `trackingInfo` is null,
        // produces no event.
        val streamModel = stream as? StreamModel
        streamModel?.trackingInfo?.let {
            filterableImpressionClickTracker.onItemClicked(
                it,
                TapTargetType.VIDEO_THUMBNAIL,
                isRecommended,
                position,
                searchQuery,
                sortType
            )
        }
    }

    fun trackStreamViewed(
        streamModel: StreamModelBase,
        isRecommended: Boolean,
        position: Int,
        searchQuery: String?,
        sortType: FilterableContentSortMethod
    ) {
        (streamModel as? StreamModel)?.trackingInfo?.let {
            // Unlike the click methods, an impression carries no tap target type.
            filterableImpressionClickTracker.onItemImpression(it, isRecommended, position, searchQuery, sortType)
        }
    }

    fun trackTapProfile(
        stream: StreamModelBase,
        isRecommended: Boolean,
        position: Int,
        searchQuery: String?,
        sortType: FilterableContentSortMethod
    ) {
        val streamModel = stream as? StreamModel
        streamModel?.trackingInfo?.let {
            // Same call as a stream tap, but `USER_THUMBNAIL` marks it as a tap on the streamer's
            // profile rather than the video thumbnail.
            filterableImpressionClickTracker.onItemClicked(
                it,
                TapTargetType.USER_THUMBNAIL,
                isRecommended,
                position,
                searchQuery,
                sortType
            )
        }
    }

    fun trackTapTag(stream: StreamModelBase, tag: Tag, isRecommended: Boolean, position: Int) {
        val streamModel = stream as? StreamModel
        streamModel?.trackingInfo?.let {
            // Tag taps pass no search query or sort method, unlike the other click and impression
            // calls.
            filterableImpressionClickTracker.onTagClicked(
                it,
                tag,
                isRecommended,
                position
            )
        }
    }

    fun startLatencyTimers() {
        // For example, with no game name the key is "page_loaded_channels"; with one it is
        // "page_loaded_channels_for_game".
        if (mGameName == null) {
            timeProfiler.startTimer("page_loaded_channels")
        } else {
            timeProfiler.startTimer("page_loaded_channels_for_game")
        }
    }

    fun stopLatencyTimers(shouldTrack: Boolean) {
        if (mGameName == null) {
            val timerInfoChannels = timeProfiler.endTimer("page_loaded_channels")
            // The timer is ended whether or not `shouldTrack` is true; `shouldTrack` only controls
            // whether the latency event is sent.
            if (timerInfoChannels != null && shouldTrack) {
                latencyTracker.latencyEventPageLoaded(
                    timerInfoChannels,
                    screenName,
                    "browse_live"
                )
            }
        } else {
            val timerInfoChannelsForGame = timeProfiler.endTimer("page_loaded_channels_for_game")
            if (timerInfoChannelsForGame != null && shouldTrack) {
                latencyTracker.latencyEventPageLoaded(
                    timerInfoChannelsForGame,
                    screenName,
                    "browse_live"
                )
            }
        }
    }

    companion object
}
