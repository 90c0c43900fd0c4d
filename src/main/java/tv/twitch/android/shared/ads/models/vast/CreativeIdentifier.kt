package tv.twitch.android.shared.ads.models.vast

/**
 * The attributes of a Creative element.
 */
data class CreativeIdentifier(
    val id: String?,
    val sequence: String?,
    val adId: String?,
)
