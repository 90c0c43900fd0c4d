/*
 * Turns each StreamModel emission into a BottomPlayerOverlayViewModel holding the stream's status
 * badge or uptime counter, its viewer count and whether the video debug panel is enabled. The
 * debug setting is read again on every emission, so a change to it appears only once the stream
 * model emits again.
 */
package tv.twitch.android.shared.player.overlay.datasource

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.player.overlay.BottomPlayerOverlayStats
import tv.twitch.android.shared.player.overlay.BottomPlayerOverlayViewModel
import tv.twitch.android.shared.preferences.VideoDebugConfig
import tv.twitch.android.util.CoreDateUtil

class LiveOverlayBottomPlayerViewModelProvider @Inject constructor(
    private val streamModelProvider: DataProvider<StreamModel>,
    private val videoDebugConfig: VideoDebugConfig,
    private val coreDateUtil: CoreDateUtil,
) : DataProvider<BottomPlayerOverlayViewModel> {
    override fun dataObserver(): Flowable<BottomPlayerOverlayViewModel> {
        return streamModelProvider.dataObserver().map { streamModel ->
            val (indicatorRes, textRes) = when (streamModel.streamType) {
                StreamType.LIVE_VIDEO -> R.drawable.live_indicator to StringsR.string.live
                StreamType.HOSTED -> R.drawable.hosted_indicator to StringsR.string.hosting
                StreamType.RERUN -> R.drawable.rerun_indicator to StringsR.string.rerun
            }
            val showLiveIndicator = streamModel.streamType == StreamType.LIVE_VIDEO
            // Null when the stream has no createdAt value, or when getDateInMillis yields null for
            // it.
            val streamCreatedAtMillis = streamModel.createdAt?.let {
                coreDateUtil.getDateInMillis(it)
            }
            // Uptime is shown only for live streams with a known start time; otherwise the badge
            // pair is used, e.g. a RERUN gives LiveIndicator(rerun_indicator, rerun) and a
            // LIVE_VIDEO with null createdAt gives LiveIndicator(live_indicator, live).
            val stats = if (showLiveIndicator && streamCreatedAtMillis != null) {
                BottomPlayerOverlayStats.UptimeCounter(streamCreatedAtMillis)
            } else {
                BottomPlayerOverlayStats.LiveIndicator(indicatorRes, textRes)
            }
            BottomPlayerOverlayViewModel(
                overlayStats = stats,
                viewerCount = streamModel.viewerCount,
                isVideoDebugEnabled = videoDebugConfig.shouldShowVideoDebugPanel(),
            )
        }
    }
}
