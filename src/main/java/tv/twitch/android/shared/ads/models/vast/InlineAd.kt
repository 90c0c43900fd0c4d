package tv.twitch.android.shared.ads.models.vast

/**
 * An InLine element of a VAST Ad, as VastParser2 reads it (with any wrappers' lists merged in).
 */
data class InlineAd(
    val adTitle: String?,
    val creative: Creative?,
    val errors: List<String>,
    val impressions: List<String>,
    val adSystem: String?,
    val adVerifications: List<AdVerification>,
    val advertiser: String?,
    val durationInSeconds: Int?,
)
