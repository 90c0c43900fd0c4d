/*
 * navigateToSettings takes one of these values; the autohost presenter maps its menu items to
 * HostingList and HostingPriority.
 */
package tv.twitch.android.feature.channelprefs

/**
 * The channel-preference screens ChannelPreferencesRouter can open.
 */
enum class ChannelPreferencesDestination {
    ChannelSettings,
    AutoHosting,
    HostingPriority,
    HostingList,
    Raids,
    SquadStreams,
    Emotes,
    EmotePrefix,
    PartnerSettings,
    AffliateSettings
}
