/*
 * Handles a ShowAd action from edge allocation during background playback. Only audio VAST ads are
 * played, by starting audio ads with the pod and the ad's metadata. Display ads and video VAST ads
 * are recorded as request drops with the APP_IN_BACKGROUND reason, and unexpected VAST results are
 * ignored. The handler works through the allocation presenter's internal adTracker and
 * audioAdsBackgroundPresenter fields.
 */
package tv.twitch.android.feature.background.audio.ads

import tv.twitch.android.feature.theatre.ads.AdEdgeAllocationPresenter
import tv.twitch.android.feature.theatre.ads.AdEdgeAllocationPresenter.PreparedAdType
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.shared.ads.models.edge.api.ResponseDropReason
import tv.twitch.android.shared.ads.models.vast.VastConvertedResult

internal class ShowAdFormatsHandler(private val adEdgeAllocationPresenter: BackgroundAdsAllocationPresenter) :
    Function1<AdEdgeAllocationPresenter.Action.ShowAd, Unit> {
    override operator fun invoke(action: AdEdgeAllocationPresenter.Action.ShowAd) {
        when (val preparedAd = action.preparedAd) {
            is PreparedAdType.Vast -> handleVast(preparedAd, action)
            is PreparedAdType.DisplayAd -> {
                // Display ads are tracked under the LeftThird format, and video VAST ads below are
                // tracked under StandardVideo.
                adEdgeAllocationPresenter.adTracker.trackRequestDrop(
                    dropReason = ResponseDropReason.APP_IN_BACKGROUND, format = MultiAdFormat.LeftThird
                )
            }
        }
    }

    private fun handleVast(
        vastType: PreparedAdType.Vast,
        showAd: AdEdgeAllocationPresenter.Action.ShowAd
    ) {
        when (val vastConvertedResult = vastType.vastConvertedResult) {
            is VastConvertedResult.VideoVast -> {
                adEdgeAllocationPresenter.adTracker.trackRequestDrop(
                    dropReason = ResponseDropReason.APP_IN_BACKGROUND,
                    format = MultiAdFormat.StandardVideo
                )
            }

            is VastConvertedResult.UnexpectedVast -> Unit
            is VastConvertedResult.AudioVast -> {
                // The metadata comes from the action's preparedAd, not from the VAST result.
                adEdgeAllocationPresenter.audioAdsBackgroundPresenter.startAudioAds(
                    vastConvertedResult.audioAdsPod,
                    showAd.preparedAd.adMetadata
                )
            }
        }
    }
}
