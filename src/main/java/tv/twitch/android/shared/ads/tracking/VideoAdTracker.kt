/*
 * Turns ad lifecycle callbacks into analytics events. Each method builds a property map through
 * VideoAdTrackingUtil, from either the request info or the ad metadata, adds its own keys and
 * sends one named event to AnalyticsTracker. Impressions, pod completion, quartile completion and
 * the two error events are also sent to RecordAdEventApi, but only when a token is present: on the
 * ad metadata for the first three, or on the base request info for the errors. The eligibility,
 * opportunity-start and drop callbacks do nothing, and the class keeps no state between calls.
 */
package tv.twitch.android.shared.ads.tracking

import javax.inject.Inject
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.VASTManagement
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.edge.api.ResponseDropReason
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.api.pub.ads.RecordAdEventApi

class VideoAdTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val videoAdTrackingUtil: VideoAdTrackingUtil,
    private val recordAdEventApi: RecordAdEventApi
) : IAdTracker {

    override fun trackVideoAdRequest(adRequestInfo: AdRequestInfo) {
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        analyticsTracker.trackEvent("video_ad_request", map)
    }

    override fun trackVideoAdRequestDeclined(
        adRequestInfo: AdRequestInfo,
        declineReasons: Set<VASTManagement.AdDeclineReason>
    ) {
        val map = videoAdTrackingUtil.createDeclineProperties(adRequestInfo, declineReasons)
        analyticsTracker.trackEvent("video_ad_request_declined", map)
    }

    override fun trackVideoGrandDadsAdRequestDeclined(
        adRequestInfo: AdRequestInfo,
        reason: String
    ) {
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        // The caller's reason string is stored as given on top of the default request properties.
        map["reason"] = reason
        analyticsTracker.trackEvent("video_ad_request_gd_declined", map)
    }

    override fun trackVideoAdRequestResponseEmpty(
        adRequestInfo: AdRequestInfo
    ) {
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        analyticsTracker.trackEvent("video_ad_request_no_ad_response", map)
    }

    override fun trackVideoAdRequestResponse(adRequestInfo: AdRequestInfo) {
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        analyticsTracker.trackEvent("video_ad_request_response", map)
    }

    override fun trackVideoAdScheduled(adRequestInfo: AdRequestInfo) {
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        analyticsTracker.trackEvent("mobile_video_ad_scheduled", map)
    }

    override fun trackVideoAdImpression(adMetadata: AdMetadata, consentComscoreOk: Boolean) {
        val map = videoAdTrackingUtil.createVideoAdPropertiesForAdMetadata(adMetadata)
        // The consent flag is written before tracking, so both the analytics event and the record
        // call carry it.
        map["consent_comscore_ok"] = consentComscoreOk
        analyticsTracker.trackEvent("video_ad_impression", map)
        // toMap passes a read-only copy of the properties, and with no token on the metadata the
        // record call is skipped entirely.
        adMetadata.radToken?.let { radToken ->
            recordAdEventApi.sendRecordAdEvent(
                "video_ad_impression",
                map.toMap(),
                radToken
            )
        }
    }

    override fun trackVideoAdImpressionComplete(adMetadata: AdMetadata, consentComscoreOk: Boolean) {
        val map = videoAdTrackingUtil.createVideoAdPropertiesForAdMetadata(adMetadata)
        map["consent_comscore_ok"] = consentComscoreOk
        // Analytics gets every impression completion, whether or not it ends the pod.
        analyticsTracker.trackEvent("video_ad_impression_complete", map)

        adMetadata.radToken?.let { radToken ->
            if (adMetadata.podPosition == adMetadata.podLength) {
                recordAdEventApi.sendRecordAdEvent(
                    "video_ad_pod_complete",
                    map.toMap(),
                    radToken
                )
            }
        }
    }

    override fun trackVideoAdImpressionCompletionRate(
        adMetadata: AdMetadata,
        completionRate: CompletionRate
    ) {
        val map = videoAdTrackingUtil.createVideoAdPropertiesForAdMetadata(adMetadata)
        // A null quartile value here decides below whether the quartile events fire at all.
        val quartileComplete = VideoAdTrackingUtil.getQuartileValue(completionRate)
        // The copy is made before completion_rate is added. As a result, the quartile event
        // carries quartile but not completion_rate, and the completion-rate event carries
        // completion_rate but not quartile.
        val completeMap = map.toMutableMap().apply {
            put("quartile", quartileComplete)
        }
        map["completion_rate"] =
            VideoAdTrackingUtil.getQuartileNameForCompletionRate(completionRate)
        analyticsTracker.trackEvent("video_ad_impression_completion_rate", map)

        // With a null quartile, only the completion-rate event goes out. Otherwise the quartile
        // event also goes to analytics and, if the metadata has a token, to the record API.
        if (quartileComplete != null) {
            analyticsTracker.trackEvent("video_ad_quartile_complete", completeMap)
            adMetadata.radToken?.let { radToken ->
                recordAdEventApi.sendRecordAdEvent(
                    "video_ad_quartile_complete",
                    completeMap,
                    radToken
                )
            }
        }
    }

    override fun trackVideoAdClick(adMetadata: AdMetadata, isCta: Boolean) {
        val map = videoAdTrackingUtil.createVideoAdPropertiesForAdMetadata(adMetadata)
        map["is_cta"] = isCta
        analyticsTracker.trackEvent("video_ad_click", map)
    }

    override fun trackVideoAdError(
        adRequestInfo: AdRequestInfo,
        metadata: AdMetadata?,
        errorCode: String?,
        errorType: String?,
        reason: String?
    ) {
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        // When metadata is given, its properties are merged into the request map, so the error
        // event describes both the request and the ad. With null metadata, only request properties
        // are sent.
        metadata?.apply {
            videoAdTrackingUtil.addMetedataProperties(map, this)
        }

        // These keys are set even when the values are null, so the map holds them with null
        // values.
        map["reason"] = reason
        map["error_code"] = errorCode
        map["error_type"] = errorType

        analyticsTracker.trackEvent("video_ad_error", map)
        // Error records use the token on the base request info, not the metadata token, so they
        // can be sent when no ad metadata exists.
        adRequestInfo.baseAdRequestInfo.radsToken?.let { radsToken ->
            recordAdEventApi.sendRecordAdEvent(
                "video_ad_error",
                map,
                radsToken
            )
        }
    }

    override fun trackVideoAdRequestError(
        adRequestInfo: AdRequestInfo,
        errorCode: String?,
        errorType: String?,
        reason: String?
    ) {
        // This builds the same keys as trackVideoAdError but never adds metadata properties, since
        // only the request is known.
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        map["reason"] = reason
        map["error_code"] = errorCode
        map["error_type"] = errorType
        analyticsTracker.trackEvent("video_ad_request_error", map)
        adRequestInfo.baseAdRequestInfo.radsToken?.let { radsToken ->
            recordAdEventApi.sendRecordAdEvent(
                "video_ad_request_error",
                map,
                radsToken
            )
        }
    }

    override fun trackVideoAdRelatedError(
        adRequestInfo: AdRequestInfo,
        context: String,
        error: String?,
        details: String?
    ) {
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        // context is always present, while error and details may be stored as null.
        map["context"] = context
        map["error"] = error
        map["details"] = details
        analyticsTracker.trackEvent("video_ad_related_error", map)
    }

    override fun trackAdBannerImpression(adRequestInfo: AdRequestInfo, creativeId: String) {
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        // The impression and dismiss methods build identical maps and differ only in the event
        // name.
        map["creative_id"] = creativeId
        analyticsTracker.trackEvent("video_ad_banner_impression", map)
    }

    override fun trackAdBannerDismiss(adRequestInfo: AdRequestInfo, creativeId: String) {
        val map = videoAdTrackingUtil.createDefaultVideoAdPropertiesMap(adRequestInfo)
        map["creative_id"] = creativeId
        analyticsTracker.trackEvent("video_ad_banner_dismiss", map)
    }

    override fun trackAdEligibilityCheckRequest(adRequestInfo: AdRequestInfo.VideoAdRequestInfo) {
        // no-op since  we do not need to track this event in VideoAdTracker
    }

    override fun trackAdEligibilityCheckRequestResponse(adRequestInfo: AdRequestInfo.VideoAdRequestInfo) {
        // no-op since  we do not need to track this event in VideoAdTracker
    }

    override fun trackAdEligibilityCheckRequestError(
        adRequestInfo: AdRequestInfo.VideoAdRequestInfo,
        errorReason: String
    ) {
        // no-op since  we do not need to track this event in VideoAdTracker
    }

    override fun trackAdOpportunityStart(adRequestInfo: AdRequestInfo.VideoAdRequestInfo) {
        // no-op since we do not need to track this event in VideoAdTracker
    }

    override fun trackVideoAdDeclined(adRequestInfo: AdRequestInfo, reason: ResponseDropReason) {
        // no-op since we do not need to track this event in VideoAdTracker
    }
}
