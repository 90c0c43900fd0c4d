package tv.twitch.android.shared.api.pub.channelprefs

/**
 * A channel on, or offered for, the autohost list.
 */
data class AutohostChannelModel(
    val userId: String,
    val displayName: String,
    val profileImageUrl: String?
)
