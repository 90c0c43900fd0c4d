package tv.twitch.android.shared.broadcast.quality

/**
 * Which quality settings screen the broadcaster last used; stored by name in the broadcasting
 * preferences.
 */
enum class QualitySettingsDestination {
    SIMPLE,
    ADVANCED,
}
