/*
 * Holds the event-name keys for push and email settings and maps each key to its title and
 * description string resources. A settings screen needs both a title and a description to show an
 * event.
 */
package tv.twitch.android.settings.notifications

import javax.inject.Inject
import tv.twitch.android.core.strings.R

class NotificationSettingsUtil @Inject constructor() {
    /**
     * The order here is the display order of the push toggles.
     */
    val pushSettings: List<String> = listOf("LIVE", "VIDEOS", "EVENTS", "RECOMMENDEDLIVE")
    val emailSettings: List<String> = listOf(
            "LIVE",
            "VIDEOS",
            "EVENTS",
            "STREAMER",
            "3PDEVELOPERS"
    )
    val eventToTitleResMap: Map<String, Int> = mapOf(
            "LIVE" to R.string.live_setting,
            "VIDEOS" to R.string.videos_setting,
            "EVENTS" to R.string.events_setting,
            "RECOMMENDEDLIVE" to R.string.notification_channel_live_rec,
            "STREAMER" to R.string.streamer_setting,
            "3PDEVELOPERS" to R.string.developer_setting
    )

    /**
     * COMMERCE has a description but no title, so a screen that needs both would skip it.
     */
    val eventToDescriptionResMap: Map<String, Int> = mapOf(
            "LIVE" to R.string.live_setting_description,
            "VIDEOS" to R.string.videos_setting_description,
            "EVENTS" to R.string.events_setting_description,
            "COMMERCE" to R.string.commerce_setting_description,
            "STREAMER" to R.string.streamer_setting_description,
            "RECOMMENDEDLIVE" to R.string.live_rec_description,
            "3PDEVELOPERS" to R.string.developer_setting_description
    )
}
