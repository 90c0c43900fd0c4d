package tv.twitch.android.shared.api.pub.channelprefs

/**
 * The channel's autohost switches: hosting channels at all, hosting team channels, and hosting
 * channels that show prerecorded videos.
 */
data class AutohostSettingsModel(
    val isAutohostingEnabled: Boolean,
    val isTeamAutohostingEnabled: Boolean,
    val isPrerecordedAutohostingEnabled: Boolean
)
