package tv.twitch.android.shared.preferences

/**
 * When the player keeps playing audio after the app leaves the foreground. Stored by name, so
 * renaming a constant makes a saved choice read as the default again.
 */
enum class BackgroundAudioSetting {
    HeadphonesSpeaker,
    Always,
    Never;

    companion object {
        /**
         * Null for a null or unknown name.
         */
        @JvmStatic
        fun fromName(name: String?): BackgroundAudioSetting? = values().firstOrNull { it.name == name }
    }
}
