package tv.twitch.android.models.bits

/**
 * The background a cheermote image is drawn for; value is its key in image URLs.
 */
enum class CheermoteBackgroundTheme(val value: String) {
    Light("light"),
    Dark("dark")
}
