package tv.twitch.android.models.ads

import tv.twitch.android.util.RandomUtil

/**
 * An ad stitched into the stream, as announced by the player's metadata. podPosition is 1-based;
 * duration is in seconds. adVerifications is the raw verification payload, parsed when the
 * viewability session starts.
 */
data class SureStreamAdMetadata(
    val id: String,
    val duration: Float,
    val podPosition: Int,
    val podLength: Int,
    val adBreakPosition: AdBreakPosition,
    val adSessionId: String?,
    val commercialId: String?,
    val creativeId: String?,
    val adLineItemId: String?,
    val radsToken: String?,
    val url: String?,
    val adVerifications: String?,
    val adFormat: AdFormat = AdFormat.StandardVideoAd,
    val metadataGroupId: String = RandomUtil.generateRandomHexadecimal32Characters()
) {
    val adViewabilityModel: AdViewabilityModel
        get() = AdViewabilityModel(
            adId = id,
            viewabilityDuration = duration,
            isLastAdInPod = podPosition >= podLength
        )

    fun isLastAdInPod(): Boolean = podPosition >= podLength

    val isFirstAdInPod: Boolean
        get() = podPosition == 1

    val isFirstAdInPodOfSureStreamMidroll: Boolean
        get() = adBreakPosition == AdBreakPosition.Midroll && isFirstAdInPod

    val isLastAdInPodOfSureStreamMidroll: Boolean
        get() = adBreakPosition == AdBreakPosition.Midroll && isLastAdInPod()
}
