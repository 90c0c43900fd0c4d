/*
 * Holds one wrapper ad: optional creative, tag URI and duration in seconds, plus error and
 * impression strings and verifications.
 */
package tv.twitch.android.shared.ads.models.vast

data class WrapperAd(
    val creative: Creative?,
    val errors: List<String>,
    val impressions: List<String>,
    val vastAdTagUri: String?,
    val adVerifications: List<AdVerification>,
    val durationInSeconds: Int?,
)
