/*
 * Holds the details of one ad in a pod and derives position flags from it. podPosition is
 * one-based, so the first ad matches 1 and the last matches podLength. The client-side midroll
 * flags additionally require the request's tracking snapshot to report a Midroll break.
 */
package tv.twitch.android.shared.ads.models

import tv.twitch.android.models.ads.AdBreakPosition

data class AdMetadata(
    val adRequestInfo: AdRequestInfo,
    val adId: String,
    val adDuration: String,
    val creativeId: String,
    val podLength: Int,
    val podPosition: Int,
    val linearClickThroughUrl: String?,
    val appInstallInfo: AppInstallInfo,
    val multiAdFormatTasTrackingData: MultiAdFormatTasTrackingData,
    val impressionId: String
) {
    val radToken: String?
        get() = adRequestInfo.baseAdRequestInfo.radsToken

    /**
     * In a three-ad pod, position 1 gives true only for a Midroll break; a preroll ad at position
     * 1 gives false here but true for isFirstAdInPod.
     */
    val isFirstAdInPodOfClientSideMidroll: Boolean
        get() = adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.position == AdBreakPosition.Midroll &&
            podPosition == 1

    val isLastAdInPodOfClientSideMidroll: Boolean
        get() = adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.position == AdBreakPosition.Midroll &&
            podPosition == podLength

    val isFirstAdInPod: Boolean
        get() = podPosition == 1

    val isLastAdInPod: Boolean
        get() = podPosition == podLength

    data class AppInstallInfo(
        val isAppInstall: Boolean,
        val buttonText: String?,
        val appPackage: String?,
        val iconUrl: String?,
        val appTitle: String?
    )
}
