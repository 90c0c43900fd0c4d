package tv.twitch.android.shared.ads.models.vast

/**
 * The linear creative of an inline or wrapper ad; wrappers carry only its tracking.
 */
data class Creative(
    val id: String?,
    val sequence: String?,
    val adId: String?,
    val vast2TrackingEvents: List<Vast2TrackingEvent>,
    val clickThroughUrl: String?,
    val clickTrackings: List<String>,
    val durationSeconds: Int?,
    val mediaFiles: List<MediaFile>,
    val creativeExtension: Map<String, String?>,
    val companionAds: List<CompanionAd>,
)
