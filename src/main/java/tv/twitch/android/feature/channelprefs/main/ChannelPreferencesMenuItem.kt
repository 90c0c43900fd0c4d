/*
 * Three top-level rows, each named like a ChannelPreferencesDestination value.
 */
package tv.twitch.android.feature.channelprefs.main

enum class ChannelPreferencesMenuItem {
    ChannelSettings,
    PartnerSettings,
    AffliateSettings
}
