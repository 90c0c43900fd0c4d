package tv.twitch.android.models.ads

/**
 * What viewability measurement needs to know about the ad being shown: its id, its length in
 * seconds, and whether it ends its pod.
 */
data class AdViewabilityModel(
    val adId: String,
    val viewabilityDuration: Float,
    val isLastAdInPod: Boolean
)
