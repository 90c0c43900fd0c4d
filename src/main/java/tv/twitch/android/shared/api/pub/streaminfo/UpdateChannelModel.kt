package tv.twitch.android.shared.api.pub.streaminfo

/**
 * Carries new channel values for updateStreamInfoForChannel; the scalar fields may be null, but
 * both tag lists are required.
 */
data class UpdateChannelModel(
    val status: String?,
    val game: String?,
    val language: BroadcasterLanguage?,
    val tagIds: List<String>,
    val freeformTagNames: List<String>,
    val liveUpNotification: String?,
)
