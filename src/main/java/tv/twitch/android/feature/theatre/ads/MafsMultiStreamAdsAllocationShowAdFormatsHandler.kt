/*
 * Routes a ShowAd action from the edge allocation presenter to a playback path, reaching its
 * collaborators through the public fields of MafsMultiStreamAdsAllocationPresenter. Display ads
 * only record a drop. Video VAST goes to the client video ad allocator or the bound
 * AdsPlayerPresenter, depending on the experiment. Audio VAST starts foreground audio ads. The
 * class implements a function type, so an instance is invoked like a lambda with the action.
 */
package tv.twitch.android.feature.theatre.ads

import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.shared.ads.models.AdRequest
import tv.twitch.android.shared.ads.models.edge.api.ResponseDropReason
import tv.twitch.android.shared.ads.models.vast.VastConvertedResult

/**
 * Handler relegating responsibilities based on the preparedAd event from AdEdgeAllocationPresenter
 */
private class MafsMultiStreamAdsAllocationShowAdFormatsHandler(val multiStreamAdsAllocationPresenter: MafsMultiStreamAdsAllocationPresenter) :
    (AdEdgeAllocationPresenter.Action.ShowAd) -> Unit {

    override operator fun invoke(it: AdEdgeAllocationPresenter.Action.ShowAd) {
        when (val preparedAd = it.preparedAd) {
            // Display ads are not played here; only the drop is tracked.
            is AdEdgeAllocationPresenter.PreparedAdType.DisplayAd -> {
                // The drop is recorded with the MULTI_STREAM reason and the LeftThird format, both
                // fixed here whatever the display ad carried.
                multiStreamAdsAllocationPresenter.adTracker.trackRequestDrop(
                    ResponseDropReason.MULTI_STREAM,
                    MultiAdFormat.LeftThird
                )
            }
            // We'll handle VAST ads.
            is AdEdgeAllocationPresenter.PreparedAdType.Vast -> {
                // Only the video branch consults the experiment, and UnexpectedVast results are
                // ignored without any tracking.
                when (val vastConvertedResult = preparedAd.vastConvertedResult) {
                    is VastConvertedResult.VideoVast -> {
                        // When the experiment is on, the midroll metadata takes its pod length and
                        // commercial id from the prepared ad's metadata. The request is sent with
                        // isPbypEnabled false, so the prepared ad's pbypMidrollRequest is not used
                        // on this path.
                        if (multiStreamAdsAllocationPresenter.clientAdRequestAllocatorExperiment.shouldUseClientAdAllocators()) {
                            val clientMidrollMetadata = ClientAdRequestMetadata.ClientMidrollMetadata(
                                adPodLengthSeconds = it.preparedAd.adMetadata.durationSeconds,
                                commercialId = it.preparedAd.adMetadata.commercialId
                            )
                            multiStreamAdsAllocationPresenter.clientVideoAdRequestAllocator.requestAd(
                                clientAdRequestMetadata = clientMidrollMetadata,
                                adRequest = AdRequest.MultiAdFormatRequest(
                                    multiAdFormatMetadata = it.preparedAd.adMetadata,
                                    vast = vastConvertedResult.vast,
                                    isPbypEnabled = false
                                )
                            )
                        } else {
                            // Otherwise the ad goes through the AdsPlayerPresenter stored by
                            // bindMultiAdFormatAllocation, and this path does pass
                            // pbypMidrollRequest along.
                            val adsPlayerPresenter = multiStreamAdsAllocationPresenter.adsPlayerPresenter
                            // If no presenter has been bound yet, the ad is not played and a
                            // non-fatal IllegalStateException is logged instead.
                            adsPlayerPresenter?.let { presenter ->
                                presenter.requestAdFromMultiAdFormatEvent(
                                    it.preparedAd.adMetadata,
                                    preparedAd.pbypMidrollRequest,
                                    vastConvertedResult.vast
                                )
                            } ?: CrashReporterUtil.logNonFatalException(
                                throwable = IllegalStateException("CastStreamPlayerPresenterFailed"),
                                logMessageId = R.string.stream_player_presenter_cast_failed
                            )
                        }
                    }
                    is VastConvertedResult.AudioVast -> {
                        // Audio pods skip the experiment check and both video paths.
                        multiStreamAdsAllocationPresenter.audioAdsForegroundPresenter.startAudioAds(
                            vastConvertedResult.audioAdsPod,
                            it.preparedAd.adMetadata
                        )
                    }
                    is VastConvertedResult.UnexpectedVast -> {}
                }
            }
        }
    }
}
