/*
 * Turns the stream of client ad events into tracker calls, pairing each event with the current
 * ComScore consent flag. The init block subscribes as soon as the presenter is built. Every
 * combined (consent, event) emission goes to trackEvent, which dispatches on the event type and
 * ignores types it does not list. The only state kept is currentAdMetadata, which is set when an
 * ad starts playing and cleared when it completes, so a video ad error can carry the metadata of
 * the ad that was playing.
 */
package tv.twitch.android.shared.ads.tracking

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider

class ClientAdTrackingPresenter @Inject constructor(
    @Named adEventFlowable: Flowable<AdEvent>,
    comScoreVendorGatingProvider: ComscoreVendorGatingProvider,
    adTracker: IAdTracker
) : BasePresenter() {

    /**
     * Null outside ad playback; it is read only when reporting a VideoAdError.
     */
    private var currentAdMetadata: AdMetadata? = null

    init {
        directSubscribe(comScoreVendorGatingProvider.combineWithAdEvents(adEventFlowable)) { (consentGiven, adEvent) ->
            trackEvent(adEvent, consentGiven, adTracker)
        }
    }

    private fun trackEvent(adEvent: AdEvent, consentGiven: Boolean, adTracker: IAdTracker) {
        when (adEvent) {
            is AdEvent.AdFetchEvent.VideoAdRequestResponse -> {
                adTracker.trackVideoAdRequestResponse(adEvent.adRequestInfo)
            }

            is AdEvent.AdErrorEvent.AdsNotAvailable -> {
                adTracker.trackVideoAdRequestResponseEmpty(adEvent.adRequestInfo)
            }

            is AdEvent.AdErrorEvent.VideoAdError -> {
                // An error that arrives before any AdPlaybackStarted, or after
                // AdPlaybackCompleted, is tracked with null metadata.
                adTracker.trackVideoAdError(
                    adEvent.adRequestInfo,
                    currentAdMetadata,
                    adEvent.adErrorCode,
                    adEvent.adErrorType,
                    adEvent.errorMessage
                )
            }

            is AdEvent.AdErrorEvent.AdRequestError -> {
                adTracker.trackVideoAdRequestError(
                    adEvent.adRequestInfo,
                    adEvent.code,
                    adEvent.type,
                    adEvent.description
                )
            }

            is AdEvent.ClientSide.AdCompletionRate -> {
                // Every completion rate is tracked. Start and Finish also fire the impression and
                // impression-complete calls, and these are the only calls here that receive the
                // consent flag.
                adTracker.trackVideoAdImpressionCompletionRate(adEvent.adMetadata, adEvent.completionRate)
                when (adEvent.completionRate) {
                    CompletionRate.Start -> {
                        adTracker.trackVideoAdImpression(adEvent.adMetadata, consentGiven)
                    }

                    CompletionRate.Finish -> {
                        adTracker.trackVideoAdImpressionComplete(adEvent.adMetadata, consentGiven)
                    }

                    else -> {}
                }
            }

            is AdEvent.ClientSide.AdPlaybackStarted -> {
                currentAdMetadata = adEvent.adMetadata
            }

            is AdEvent.ClientSide.AdPlaybackCompleted -> {
                currentAdMetadata = null
            }

            is AdEvent.ClientSide.AdClickThrough -> {
                adTracker.trackVideoAdClick(adEvent.adMetadata, adEvent.isAppInstallAd)
            }

            else -> {}
        }
    }
}
