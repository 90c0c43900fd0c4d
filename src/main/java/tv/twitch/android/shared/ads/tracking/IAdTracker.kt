/*
 * Declares the tracking events the ads code reports: ad requests with their responses, declines
 * and errors, video ad impressions, completion and clicks, banner impressions and dismissals,
 * scheduling, and eligibility checks. VideoAdTracker and MultiAdFormatTracker are used as
 * implementations, and CompositeAdTracker implements it by forwarding each call to whichever of
 * them are enabled.
 */
package tv.twitch.android.shared.ads.tracking

import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.VASTManagement
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.edge.api.ResponseDropReason

/**
 * Every method returns Unit, so a caller gets no result and cannot tell whether any implementation
 * recorded the event.
 */
interface IAdTracker {

    fun trackVideoAdRequest(adRequestInfo: AdRequestInfo)
    fun trackVideoAdRequestDeclined(
        adRequestInfo: AdRequestInfo,
        declineReasons: Set<VASTManagement.AdDeclineReason>
    )

    fun trackVideoGrandDadsAdRequestDeclined(adRequestInfo: AdRequestInfo, reason: String)
    fun trackVideoAdRequestResponse(adRequestInfo: AdRequestInfo)
    fun trackVideoAdRequestResponseEmpty(adRequestInfo: AdRequestInfo)
    fun trackVideoAdImpression(adMetadata: AdMetadata, isPrimary: Boolean)
    fun trackVideoAdImpressionComplete(adMetadata: AdMetadata, isPrimary: Boolean)
    fun trackVideoAdImpressionCompletionRate(
        adMetadata: AdMetadata,
        completionRate: CompletionRate
    )

    fun trackVideoAdClick(adMetadata: AdMetadata, isPrimary: Boolean)
    /**
     * This is the only method whose AdMetadata is nullable. Its error code, message and source may
     * also be null, so implementations must handle a call that carries only the request info.
     */
    fun trackVideoAdError(
        adRequestInfo: AdRequestInfo,
        metadata: AdMetadata?,
        errorCode: String?,
        errorMessage: String?,
        errorSource: String?,
    )

    fun trackVideoAdRequestError(
        adRequestInfo: AdRequestInfo,
        errorCode: String?,
        errorMessage: String?,
        errorSource: String?,
    )

    fun trackVideoAdRelatedError(
        adRequestInfo: AdRequestInfo,
        context: String,
        errorCode: String?,
        errorMessage: String?
    )

    fun trackAdBannerImpression(adRequestInfo: AdRequestInfo, creativeId: String)
    fun trackAdBannerDismiss(adRequestInfo: AdRequestInfo, creativeId: String)
    fun trackVideoAdScheduled(adRequestInfo: AdRequestInfo)
    /**
     * These four opportunity and eligibility methods require the nested VideoAdRequestInfo type
     * rather than any AdRequestInfo.
     */
    fun trackAdOpportunityStart(adRequestInfo: AdRequestInfo.VideoAdRequestInfo)
    fun trackAdEligibilityCheckRequest(adRequestInfo: AdRequestInfo.VideoAdRequestInfo)
    fun trackAdEligibilityCheckRequestResponse(adRequestInfo: AdRequestInfo.VideoAdRequestInfo)
    fun trackAdEligibilityCheckRequestError(
        adRequestInfo: AdRequestInfo.VideoAdRequestInfo,
        errorReason: String
    )

    fun trackVideoAdDeclined(adRequestInfo: AdRequestInfo, reason: ResponseDropReason)
}
