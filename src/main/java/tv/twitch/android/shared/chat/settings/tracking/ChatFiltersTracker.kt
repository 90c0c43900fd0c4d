/*
 * Reports a change to the chat filter settings as one analytics event. chatFiltersChanged copies
 * the master switch, the four language filter flags and the menu the change came from into a
 * property map, and sends it under one fixed event name.
 */
package tv.twitch.android.shared.chat.settings.tracking

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersSettings

class ChatFiltersTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun chatFiltersChanged(
        settings: ChatFiltersSettings,
        entrypoint: String
    ) {
        val properties = mutableMapOf<String, Any?>()
        properties["chat_filter_is_active"] = settings.chatFiltersEnabled
        properties["toggle_identity_language"] = settings.filterIdentityLanguage
        properties["toggle_explicit_language"] =
            settings.filterSexuallyExplicitLanguage
        properties["toggle_aggressive_language"] = settings.filterAggressiveLanguage
        properties["toggle_profane_language"] = settings.filterProfanity
        // The caller's entrypoint string is sent unchanged as from_menu.
        properties["from_menu"] = entrypoint
        analyticsTracker.trackEvent(ANALYTICS_KEY, properties)
    }

    companion object {
        private const val ANALYTICS_KEY = "chat_filter_settings_changed"
    }
}
