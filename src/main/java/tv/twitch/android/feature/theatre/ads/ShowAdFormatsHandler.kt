/*
 * Routes a ShowAd action to the presenter that plays its format. Display ads go to the stream
 * display presenter in the left-third layout. Video VAST goes either to the client video allocator
 * or to the ads player, and audio VAST goes to the audio foreground presenter. The handler only
 * reads collaborators exposed on LiveAdsAllocationPresenter and keeps no state of its own.
 * Prepared ads of other types and unexpected VAST results are ignored.
 */
package tv.twitch.android.feature.theatre.ads

import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.models.ads.isPbypEnabled
import tv.twitch.android.shared.ads.models.AdRequest
import tv.twitch.android.shared.ads.models.vast.VastConvertedResult

/**
 * This guy is a helper class for [LiveAdsAllocationPresenter]. Its only goal to show the different ad formats
 * depending on the allocation.
 */
private class ShowAdFormatsHandler(
    private val presenter: LiveAdsAllocationPresenter
) : (AdEdgeAllocationPresenter.Action.ShowAd) -> Unit {
    override fun invoke(it: AdEdgeAllocationPresenter.Action.ShowAd) {
        if (it.preparedAd is AdEdgeAllocationPresenter.PreparedAdType.DisplayAd) {
            presenter.streamDisplayAdsPresenter.showDisplayAd(
                MultiAdFormat.LeftThird,
                it.preparedAd.adMetadata.adSessionId,
                it.preparedAd.adMetadata.durationSeconds,
                it.preparedAd.displayAdResponse
            )
        } else if (it.preparedAd is AdEdgeAllocationPresenter.PreparedAdType.Vast) {
            val result = it.preparedAd.vastConvertedResult
            if (result is VastConvertedResult.VideoVast) {
                // The experiment picks the path. When it is on, the ad goes through the client
                // allocator with midroll metadata built from the duration and commercial id, and
                // PBYP is decided per commercial id. Otherwise the ad goes straight to the player.
                if (presenter.clientAdRequestAllocatorExperiment.shouldUseClientAdAllocators()) {
                    presenter.clientVideoAdRequestAllocator.requestAd(
                        ClientAdRequestMetadata.ClientMidrollMetadata(
                            it.preparedAd.adMetadata.durationSeconds,
                            it.preparedAd.adMetadata.commercialId
                        ),
                        AdRequest.MultiAdFormatRequest(
                            it.preparedAd.adMetadata,
                            result.vast,
                            it.preparedAd.pbypMidrollRequest.isPbypEnabled(it.preparedAd.adMetadata.commercialId)
                        )
                    )
                } else {
                    presenter.adsPlayerPresenter?.apply {
                        requestAdFromMultiAdFormatEvent(
                            it.preparedAd.adMetadata,
                            it.preparedAd.pbypMidrollRequest,
                            result.vast
                        )
                    } ?: run {
                        // This runs only when no AdsPlayerPresenter was bound, because apply
                        // returns its non-null receiver and the elvis branch fires only on null.
                        // The ad is dropped after the non-fatal exception is logged.
                        CrashReporterUtil.logNonFatalException(
                            IllegalStateException("CastStreamPlayerPresenterFailed"),
                            R.string.stream_player_presenter_cast_failed
                        )
                    }
                }
            } else if (result is VastConvertedResult.AudioVast) {
                // Audio ads receive the whole pod together with the ad metadata.
                presenter.audioAdsForegroundPresenter.startAudioAds(
                    result.audioAdsPod, it.preparedAd.adMetadata
                )
            } else if (result is VastConvertedResult.UnexpectedVast) {
                // Do nothing at the moment
            }
        }
    }
}
