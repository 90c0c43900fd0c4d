/*
 * Holds the string keys used for notification settings: one group names delivery platforms, the
 * other names event categories, and each group has an all-covering entry.
 */
package tv.twitch.android.models.settings.notifications

object NotificationSettingsConstants {
    const val EMAIL_PLATFORM = "email"
    const val PUSH_PLATFORM = "push"
    const val SMART_PLATFORM = "smart"
    const val ALL_PLATFORM = "all"

    const val LIVE_EVENT = "LIVE"
    const val LIVE_REC_EVENT = "RECOMMENDEDLIVE"
    const val STREAMER_EVENT = "STREAMER"
    const val VIDEOS_EVENT = "VIDEOS"
    const val COMMERCE_EVENT = "COMMERCE"
    const val THIRD_PARTY_DEVELOPERS_EVENT = "3PDEVELOPERS"
    const val EVENTS_EVENT = "EVENTS"
    const val ALL_EVENT = "ALL"
}
