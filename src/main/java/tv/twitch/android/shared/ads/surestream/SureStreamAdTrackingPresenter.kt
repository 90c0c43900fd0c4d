/*
 * Turns SureStream ad events into tracking calls by combining the ad event stream with the
 * Comscore consent flag and routing each event by its type. Playback start, pod completion and
 * quartile progress go to the record-ad-event API, each only when the ad's metadata carries a rads
 * token. Clicks go to the analytics tracker instead. The metadata and player snapshot from the
 * latest playback start are kept so that later learn-more and app-install clicks, which carry no
 * ad data, can still be reported; such clicks before any playback start are dropped.
 */
package tv.twitch.android.shared.ads.surestream

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.ISubscriptionHelper
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.tracking.VideoAdTrackingUtil
import tv.twitch.android.shared.ads.tracking.VideoAdTrackingUtil.Companion.getQuartileNameForCompletionRate
import tv.twitch.android.shared.ads.tracking.VideoAdTrackingUtil.Companion.getQuartileValue
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.api.pub.ads.RecordAdEventApi
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider
import tv.twitch.android.util.NullableUtils

class SureStreamAdTrackingPresenter @Inject constructor(
    private val videoAdTrackingUtil: VideoAdTrackingUtil,
    private val recordAdEventApi: RecordAdEventApi,
    @Named adEventFlowable: Flowable<AdEvent>,
    comScoreVendorGatingProvider: ComscoreVendorGatingProvider,
    private val analyticsTracker: AnalyticsTracker,
) : BasePresenter() {

    /**
     * Set only on AdPlaybackStarted and never cleared, so it describes the most recently started
     * ad; it is read by trackVideoAdClick.
     */
    private var sureStreamAdMetadata: SureStreamAdMetadata? = null
    private var playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot? = null

    init {
      // Each emission is a pair, destructured into the consent flag and the event; events of any
      // other type fall into the empty else branch and are ignored.
      comScoreVendorGatingProvider.combineWithAdEvents(adEventFlowable = adEventFlowable).directSubscribe { (consentComscoreOk, adEvent) ->
            when (adEvent) {
                is AdEvent.SureStream.AdPlaybackStarted -> {
                    // Stored before tracking so that the ClickEvent branches can rebuild the
                    // properties for this ad later.
                    sureStreamAdMetadata = adEvent.sureStreamAdMetadata
                    playerAdTrackingSnapshot = adEvent.playerAdTrackingSnapshot
                    trackVideoAdImpression(adEvent = adEvent, consentComscoreOk = consentComscoreOk)
                }
                is AdEvent.SureStream.AdPlaybackCompleted -> {
                    trackVideoAdImpressionComplete(adEvent = adEvent, consentComscoreOk = consentComscoreOk)
                }
                is AdEvent.SureStream.AdCompletionRate -> {
                    trackVideoAdImpressionCompletionRate(adEvent = adEvent, completionRate = adEvent.completionRate)
                }
                is AdEvent.SureStream.VideoAdClick -> {
                    trackMultiplayerAdClick(adEvent)
                }
                is AdEvent.ClickEvent.LearnMore -> {
                    trackVideoAdClick(isCta = false)
                }
                is AdEvent.ClickEvent.AppInstall -> {
                    trackVideoAdClick(isCta = true)
                }
                else -> {}
            }
        }
    }

    private fun trackVideoAdImpression(adEvent: AdEvent.SureStream.AdPlaybackStarted, consentComscoreOk: Boolean) {
        // The properties map comes back mutable, so the consent flag can be added before the map
        // is copied with toMap for the request.
        val propertiesMap = videoAdTrackingUtil.getPropertiesForSurestream(
            adEvent.sureStreamAdMetadata,
            adEvent.playerAdTrackingSnapshot
        )
        propertiesMap["consent_comscore_ok"] = consentComscoreOk

        // With no rads token, the impression is not recorded at all.
        adEvent.sureStreamAdMetadata.radsToken?.let {
            recordAdEventApi.sendRecordAdEvent(
                "video_ad_impression",
                propertiesMap.toMap(),
                it
            )
        }
    }

    private fun trackVideoAdImpressionComplete(adEvent: AdEvent.SureStream.AdPlaybackCompleted, consentComscoreOk: Boolean) {
        val propertiesMap = videoAdTrackingUtil.getPropertiesForSurestream(
            adEvent.sureStreamAdMetadata,
            adEvent.playerAdTrackingSnapshot
        )
        propertiesMap["consent_comscore_ok"] = consentComscoreOk

        // A pod-complete event is sent only at the end of a midroll pod holding more than one ad;
        // for example, the last ad of a three-ad midroll pod is recorded, while a single-ad pod is
        // not.
        adEvent.sureStreamAdMetadata.let {
            val radsToken = adEvent.sureStreamAdMetadata.radsToken
            if (
                radsToken != null &&
                it.isLastAdInPodOfSureStreamMidroll &&
                it.podLength > 1
            ) {
                recordAdEventApi.sendRecordAdEvent(
                    "video_ad_pod_complete",
                    propertiesMap.toMap(),
                    radsToken
                )
            }
        }
    }

    private fun trackVideoAdImpressionCompletionRate(adEvent: AdEvent.SureStream.AdCompletionRate, completionRate: CompletionRate) {
        val propertiesMap = videoAdTrackingUtil.getPropertiesForSurestream(
            adEvent.sureStreamAdMetadata,
            adEvent.playerAdTrackingSnapshot
        )

        // A null quartile value means this completion rate maps to no quartile, and then nothing
        // is sent; otherwise both the quartile value and its name are added.
        val quartileValue = VideoAdTrackingUtil.getQuartileValue(completionRate)
        quartileValue?.let {
            propertiesMap["quartile"] = it
            propertiesMap["completion_rate"] = VideoAdTrackingUtil.getQuartileNameForCompletionRate(completionRate)
            adEvent.sureStreamAdMetadata.radsToken?.let { radsToken ->
                recordAdEventApi.sendRecordAdEvent(
                    "video_ad_quartile_complete",
                    propertiesMap,
                    radsToken
                )
            }
        }
    }

    /**
     * Unlike the ClickEvent path, this click carries its own metadata, snapshot and CTA flag, so
     * it needs no stored state.
     */
    private fun trackMultiplayerAdClick(adEvent: AdEvent.SureStream.VideoAdClick) {
        val propertiesMap = videoAdTrackingUtil.getPropertiesForSurestream(
            adEvent.sureStreamAdMetadata,
            adEvent.playerAdTrackingSnapshot
        )

        propertiesMap["is_cta"] = adEvent.isFromCta

        analyticsTracker.trackEvent("video_ad_click", propertiesMap)
    }

    private fun trackVideoAdClick(isCta: Boolean) {
        // Properties are built only when both stored values are present, which means after at
        // least one AdPlaybackStarted; otherwise the click is skipped without any report.
        NullableUtils.ifNotNull(
            sureStreamAdMetadata,
            playerAdTrackingSnapshot
        ) { sureStreamAdMetadata, playerAdTrackingSnapshot ->
            videoAdTrackingUtil.getPropertiesForSurestream(
                sureStreamAdMetadata,
                playerAdTrackingSnapshot
            )
        }?.let {
            it["is_cta"] = isCta

            analyticsTracker.trackEvent(
                "video_ad_click",
                it
            )
        }
    }
}
