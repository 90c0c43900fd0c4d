package tv.twitch.android.models.notifications

/**
 * Where tapping a notification leads. [stringVal] is the destination type the server sends;
 * [capabilityStringVal] is the same words without underscores, as the device registers them.
 */
enum class NotificationDestination(val stringVal: String, val capabilityStringVal: String) {
    Stream("stream", "stream"),
    Discover("discover", "discover"),
    BroadcasterDashboard("broadcaster_dashboard", "broadcasterdashboard"),
    NotificationSettings("notification_settings", "notificationsettings"),
    BrowseGame("browse_game", "browsegame"),
    ExternalLink("external_link", "externallink"),
    WhisperThread("whisper_thread", "whisperthread");

    companion object {
        /**
         * The destination for a server type, case ignored; null for an unknown or empty type.
         */
        fun fromString(value: String): NotificationDestination? =
            values().firstOrNull { it.stringVal.equals(value, ignoreCase = true) }
    }
}
