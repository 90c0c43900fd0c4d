package tv.twitch.android.shared.preferences

/**
 * When list cards start playing their video on their own. Stored by name.
 */
enum class AutoplaySetting {
    Always,
    WifiOnly,
    Never;

    companion object {
        /**
         * Null for a null or unknown name.
         */
        fun fromName(name: String?): AutoplaySetting? = values().firstOrNull { it.name == name }
    }
}
