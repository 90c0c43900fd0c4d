/*
 * Reports the lifecycle of video ads as analytics events: requests, responses, impressions,
 * quartiles, pod completion, clicks, errors and eligibility checks. Each non-empty method asks
 * MultiAdFormatTrackingUtil for a fresh property map built from the AdRequestInfo, plus AdMetadata
 * where it has one. It then adds its own keys and hands the map to AnalyticsTracker under a fixed
 * event name. Impression, pod-complete, quartile and the two error events also send the same
 * properties through RecordAdEventApi, but only when a token is present. The banner and
 * declined-request callbacks of IAdTracker are left empty.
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

/**
 * Implements IAdTracker. The map returned by createDefaultAdPropertiesMap is mutable, which lets
 * each method add event-specific keys before sending it.
 */
class MultiAdFormatTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val multiAdFormatTrackingUtil: MultiAdFormatTrackingUtil,
    private val recordAdEventApi: RecordAdEventApi
) : IAdTracker {
    override fun trackVideoAdRequest(adRequestInfo: AdRequestInfo) {
        analyticsTracker.trackEvent(
            "ad_edge_request",
            multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        )
    }

    /**
     * Shares its event name with trackVideoAdRequestResponse. Setting available_impressions to 0
     * is what marks the response as empty, while the other method leaves the key out.
     */
    override fun trackVideoAdRequestResponseEmpty(adRequestInfo: AdRequestInfo) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        properties["available_impressions"] = 0
        analyticsTracker.trackEvent("ad_edge_request_response", properties)
    }

    override fun trackVideoAdRequestResponse(adRequestInfo: AdRequestInfo) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        analyticsTracker.trackEvent("ad_edge_request_response", properties)
    }

    /**
     * Analytics always receives the event. The record-ad-event call happens only when the metadata
     * carries a radToken, and toMap passes a read-only copy of the properties.
     */
    override fun trackVideoAdImpression(adMetadata: AdMetadata, consentComscoreOk: Boolean) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adMetadata.adRequestInfo, adMetadata)
        properties["consent_comscore_ok"] = consentComscoreOk
        analyticsTracker.trackEvent("ad_impression", properties)
        adMetadata.radToken?.let {
            recordAdEventApi.sendRecordAdEvent("ad_impression", properties.toMap(), it)
        }
    }

    override fun trackVideoAdImpressionComplete(adMetadata: AdMetadata, consentComscoreOk: Boolean) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adMetadata.adRequestInfo, adMetadata)
        properties["consent_comscore_ok"] = consentComscoreOk
        // Only the last ad of a pod produces an event. With podPosition 2 and podLength 3 nothing
        // is sent; at 3 of 3, ad_pod_complete goes to analytics and, if there is a radToken, to
        // RecordAdEventApi.
        val isLastAdInPod = adMetadata.podPosition == adMetadata.podLength

        if (isLastAdInPod) {
            analyticsTracker.trackEvent("ad_pod_complete", properties)
            adMetadata.radToken?.let {
                recordAdEventApi.sendRecordAdEvent("ad_pod_complete", properties.toMap(), it)
            }
        }
    }

    /**
     * If VideoAdTrackingUtil maps the completion rate to no quartile value, the let is skipped and
     * neither analytics nor RecordAdEventApi receives anything.
     */
    override fun trackVideoAdImpressionCompletionRate(adMetadata: AdMetadata, completionRate: CompletionRate) {
        (VideoAdTrackingUtil.getMultiAdFormatQuartileValue(completionRate))?.let { quartile ->
            val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adMetadata.adRequestInfo, adMetadata)
            properties["quartile"] = quartile
            analyticsTracker.trackEvent("ad_quartile", properties)
            adMetadata.radToken?.let {
                recordAdEventApi.sendRecordAdEvent("ad_quartile", properties, it)
            }
        }
    }

    /**
     * The isCta flag is stored under is_cta. Clicks go to analytics only and are never sent to
     * RecordAdEventApi.
     */
    override fun trackVideoAdClick(adMetadata: AdMetadata, isCta: Boolean) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adMetadata.adRequestInfo, adMetadata)
        properties["is_cta"] = isCta
        analyticsTracker.trackEvent("ad_click", properties)
    }

    override fun trackVideoAdError(
        adRequestInfo: AdRequestInfo,
        metadata: AdMetadata?,
        errorCode: String?,
        errorType: String?,
        reason: String?
    ) {
        // metadata may be null, and then only request-level properties are added. The token below
        // comes from the request, so the error is still recorded without metadata.
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo, metadata)
        // Null reason, code or type values are stored as null entries rather than skipped.
        properties["reason"] = reason
        properties["error_code"] = errorCode
        properties["error_type"] = errorType
        analyticsTracker.trackEvent("ad_error", properties)
        adRequestInfo.baseAdRequestInfo.radsToken?.let {
            recordAdEventApi.sendRecordAdEvent("ad_error", properties, it)
        }
    }

    override fun trackVideoAdRequestError(
        adRequestInfo: AdRequestInfo,
        errorCode: String?,
        errorType: String?,
        reason: String?
    ) {
        // Builds the map without metadata. Like trackVideoAdError, it forwards to RecordAdEventApi
        // when the request's radsToken is set.
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        properties["reason"] = reason
        properties["error_code"] = errorCode
        properties["error_type"] = errorType
        analyticsTracker.trackEvent("ad_edge_request_error", properties)
        adRequestInfo.baseAdRequestInfo.radsToken?.let {
            recordAdEventApi.sendRecordAdEvent("ad_edge_request_error", properties, it)
        }
    }

    override fun trackVideoAdRelatedError(
        adRequestInfo: AdRequestInfo,
        context: String,
        error: String?,
        details: String?
    ) {
        // Analytics only. context is required, while error and details may be stored as null.
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        properties["context"] = context
        properties["error"] = error
        properties["details"] = details
        analyticsTracker.trackEvent("ad_related_error", properties)
    }

    override fun trackVideoAdScheduled(adRequestInfo: AdRequestInfo) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        analyticsTracker.trackEvent("mobile_video_ad_scheduled", properties)
    }

    /**
     * This method and the two eligibility-check methods accept only VideoAdRequestInfo, so they
     * always take the vaes branch of the property builder.
     */
    override fun trackAdOpportunityStart(adRequestInfo: AdRequestInfo.VideoAdRequestInfo) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        analyticsTracker.trackEvent("ad_opportunity_start_client", properties)
    }

    override fun trackAdEligibilityCheckRequest(adRequestInfo: AdRequestInfo.VideoAdRequestInfo) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        analyticsTracker.trackEvent("ad_eligibility_check_client_request", properties)
    }

    override fun trackAdEligibilityCheckRequestResponse(adRequestInfo: AdRequestInfo.VideoAdRequestInfo) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        analyticsTracker.trackEvent("ad_eligibility_check_client_request_response", properties)
    }

    override fun trackAdEligibilityCheckRequestError(
        adRequestInfo: AdRequestInfo.VideoAdRequestInfo,
        errorReason: String,
    ) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        properties["error_reason"] = errorReason
        analyticsTracker.trackEvent("ad_eligibility_check_client_request_error", properties)
    }

    override fun trackVideoAdDeclined(adRequestInfo: AdRequestInfo, reason: ResponseDropReason) {
        val properties = multiAdFormatTrackingUtil.createDefaultAdPropertiesMap(adRequestInfo)
        // The ResponseDropReason value itself is put in the map, not a string form of it.
        properties["reason"] = reason
        analyticsTracker.trackEvent("ad_request_response_drop", properties)
    }

    // Banner events are not tracked by this tracker
    override fun trackAdBannerImpression(adRequestInfo: AdRequestInfo, creativeId: String) {}

    override fun trackAdBannerDismiss(adRequestInfo: AdRequestInfo, creativeId: String) {}

    // Declined requests are not tracked by this tracker
    override fun trackVideoGrandDadsAdRequestDeclined(adRequestInfo: AdRequestInfo, reason: String) {}

    override fun trackVideoAdRequestDeclined(
        adRequestInfo: AdRequestInfo,
        declineReasons: Set<VASTManagement.AdDeclineReason>
    ) {}
}
