/*
 * Stores three chat setting flags in the shared preferences file named "ChatSettings". Chat
 * filtering and animated emotes default to on, and the animated-emotes callout dismissal defaults
 * to off. Filtering is bound through BooleanDelegate, while the other two read and write their
 * keys directly with getBoolean and updateBoolean.
 */
package tv.twitch.android.shared.chat.settings.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class ChatSettingsPreferencesFile @Inject constructor(
    context: Context
) : SharedPreferencesFile(context, "ChatSettings") {
    var chatFilteringEnabled by BooleanDelegate(FILTER_ENABLE_KEY, true)

    var isAnimatedEmotesEnabled: Boolean
        get() = getBoolean(ANIMATED_EMOTES_ENABLED, true)
        set(value) = updateBoolean(ANIMATED_EMOTES_ENABLED, value)

    var hasDismissedAnimatedEmotesPrivateCallout: Boolean
        get() = getBoolean(ANIMATED_EMOTES_PRIVATE_CALLOUT_DISMISSED, false)
        set(value) = updateBoolean(ANIMATED_EMOTES_PRIVATE_CALLOUT_DISMISSED, value)

    /**
     * These key strings are what is written to disk. Renaming one orphans any saved value, and
     * reads then fall back to the defaults above.
     */
    companion object {
        private const val FILTER_ENABLE_KEY = "chat_filtering_enabled"
        private const val ANIMATED_EMOTES_ENABLED = "is_animated_emotes_enabled"
        private const val ANIMATED_EMOTES_PRIVATE_CALLOUT_DISMISSED =
            "has_dismissed_animated_emotes_private_callout"
    }
}
