/*
 * Sends each ad tracking event to whichever of two concrete trackers the experiment enables at
 * that moment, so callers depend only on IAdTracker. Every override asks getTrackers for a new
 * list and passes its arguments unchanged to each entry: the multi-format tracker first, then the
 * video tracker. The class stores no event data, only its three injected collaborators. Scheduling
 * is the one exception: when both trackers are enabled, only the video tracker receives it. When
 * neither flag is set, every call does nothing.
 */
package tv.twitch.android.shared.ads.tracking

import javax.inject.Inject
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.VASTManagement
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.edge.api.ResponseDropReason

/**
 * Forwards ad tracking events to the video ad tracker and/or the multi ad format tracker,
 * depending on which trackers the tracking experiment enables.
 */
class CompositeAdTracker @Inject constructor(
    private val videoAdTracker: VideoAdTracker,
    private val multiAdFormatTracker: MultiAdFormatTracker,
    private val multiFormatAdTrackingExperiment: MultiFormatAdsTrackingExperiment
) : IAdTracker {

    /**
     * A new list is built on every call, so each event follows the experiment's current answers
     * rather than values fixed at construction. For example, multi-format true and video false
     * gives one entry, both true gives two with multi-format at index 0, and both false gives an
     * empty list.
     */
    private fun getTrackers(): List<IAdTracker> {
        return buildList {
            // This entry is added first, so in every forEach below the multi-format tracker
            // receives an event before the video tracker does.
            if (multiFormatAdTrackingExperiment.shouldUseMultiAdFormatTracker()) {
                add(multiAdFormatTracker)
            }
            if (multiFormatAdTrackingExperiment.shouldUseVideoAdTracker()) {
                add(videoAdTracker)
            }
        }
    }

    override fun trackVideoAdRequest(adRequestInfo: AdRequestInfo) {
        // All the plain fan-out overrides follow this pattern. forEach has no try/catch, so an
        // exception thrown by the first tracker propagates to the caller and the second tracker is
        // not called for that event.
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdRequest(adRequestInfo)
        }
    }

    override fun trackVideoAdRequestDeclined(
        adRequestInfo: AdRequestInfo,
        declineReasons: Set<VASTManagement.AdDeclineReason>
    ) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdRequestDeclined(adRequestInfo, declineReasons)
        }
    }

    override fun trackVideoGrandDadsAdRequestDeclined(adRequestInfo: AdRequestInfo, reason: String) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoGrandDadsAdRequestDeclined(adRequestInfo, reason)
        }
    }

    override fun trackVideoAdRequestResponseEmpty(adRequestInfo: AdRequestInfo) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdRequestResponseEmpty(adRequestInfo)
        }
    }

    override fun trackVideoAdRequestResponse(adRequestInfo: AdRequestInfo) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdRequestResponse(adRequestInfo)
        }
    }

    override fun trackVideoAdImpression(adMetadata: AdMetadata, isPrimary: Boolean) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdImpression(adMetadata, isPrimary)
        }
    }

    override fun trackVideoAdImpressionComplete(adMetadata: AdMetadata, isPrimary: Boolean) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdImpressionComplete(adMetadata, isPrimary)
        }
    }

    override fun trackVideoAdImpressionCompletionRate(
        adMetadata: AdMetadata,
        completionRate: CompletionRate
    ) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdImpressionCompletionRate(adMetadata, completionRate)
        }
    }

    override fun trackVideoAdClick(adMetadata: AdMetadata, isPrimary: Boolean) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdClick(adMetadata, isPrimary)
        }
    }

    /**
     * Null metadata and null error fields are passed on exactly as given; no default values are
     * filled in here.
     */
    override fun trackVideoAdError(
        adRequestInfo: AdRequestInfo,
        metadata: AdMetadata?,
        errorCode: String?,
        errorMessage: String?,
        errorSource: String?,
    ) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdError(adRequestInfo, metadata, errorCode, errorMessage, errorSource)
        }
    }

    override fun trackVideoAdRequestError(
        adRequestInfo: AdRequestInfo,
        errorCode: String?,
        errorMessage: String?,
        errorSource: String?,
    ) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdRequestError(adRequestInfo, errorCode, errorMessage, errorSource)
        }
    }

    override fun trackVideoAdRelatedError(
        adRequestInfo: AdRequestInfo,
        context: String,
        errorCode: String?,
        errorMessage: String?
    ) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdRelatedError(adRequestInfo, context, errorCode, errorMessage)
        }
    }

    override fun trackAdBannerImpression(adRequestInfo: AdRequestInfo, creativeId: String) {
        getTrackers().forEach { tracker ->
            tracker.trackAdBannerImpression(adRequestInfo, creativeId)
        }
    }

    override fun trackAdBannerDismiss(adRequestInfo: AdRequestInfo, creativeId: String) {
        getTrackers().forEach { tracker ->
            tracker.trackAdBannerDismiss(adRequestInfo, creativeId)
        }
    }

    /**
     * This override cannot use the plain fan-out, because with both flags true each entry in the
     * list would record the same schedule.
     */
    override fun trackVideoAdScheduled(adRequestInfo: AdRequestInfo) {
        getTrackers().forEach { tracker ->
            // When both trackers are active, only the video ad tracker reports scheduling so it isn't tracked twice
            val shouldTrackInBothTrackers = multiFormatAdTrackingExperiment.shouldUseVideoAdTracker() && multiFormatAdTrackingExperiment.shouldUseMultiAdFormatTracker()
            // Both flags are read again for each tracker in the loop instead of being reused from
            // getTrackers. With both true, the loop visits the multi-format tracker and skips it,
            // then visits the video tracker and forwards the event.
            if (shouldTrackInBothTrackers) {
                // The choice is made by runtime type, so the call goes to whichever entry is a
                // VideoAdTracker instance.
                if (tracker is VideoAdTracker) {
                    tracker.trackVideoAdScheduled(adRequestInfo)
                }
            } else {
                // With only one flag true, the list holds a single tracker, so forwarding cannot
                // duplicate the event. With both false, the loop body never runs.
                tracker.trackVideoAdScheduled(adRequestInfo)
            }
        }
    }

    /**
     * This method and the three eligibility-check methods take the nested VideoAdRequestInfo type
     * and pass it along without further checks.
     */
    override fun trackAdOpportunityStart(adRequestInfo: AdRequestInfo.VideoAdRequestInfo) {
        getTrackers().forEach { tracker ->
            tracker.trackAdOpportunityStart(adRequestInfo)
        }
    }

    override fun trackAdEligibilityCheckRequest(adRequestInfo: AdRequestInfo.VideoAdRequestInfo) {
        getTrackers().forEach { tracker ->
            tracker.trackAdEligibilityCheckRequest(adRequestInfo)
        }
    }

    override fun trackAdEligibilityCheckRequestResponse(adRequestInfo: AdRequestInfo.VideoAdRequestInfo) {
        getTrackers().forEach { tracker ->
            tracker.trackAdEligibilityCheckRequestResponse(adRequestInfo)
        }
    }

    override fun trackAdEligibilityCheckRequestError(
        adRequestInfo: AdRequestInfo.VideoAdRequestInfo,
        errorReason: String
    ) {
        getTrackers().forEach { tracker ->
            tracker.trackAdEligibilityCheckRequestError(adRequestInfo, errorReason)
        }
    }

    /**
     * Unlike trackVideoAdRequestDeclined, which takes a set of VAST decline reasons, this takes a
     * single ResponseDropReason; it is forwarded unchanged to every enabled tracker.
     */
    override fun trackVideoAdDeclined(adRequestInfo: AdRequestInfo, reason: ResponseDropReason) {
        getTrackers().forEach { tracker ->
            tracker.trackVideoAdDeclined(adRequestInfo, reason)
        }
    }
}
