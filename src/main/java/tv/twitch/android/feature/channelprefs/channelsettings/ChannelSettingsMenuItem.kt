/*
 * Three rows, each named like a ChannelPreferencesDestination value.
 */
package tv.twitch.android.feature.channelprefs.channelsettings

enum class ChannelSettingsMenuItem {
    AutoHosting,
    Raids,
    SquadStreams
}
