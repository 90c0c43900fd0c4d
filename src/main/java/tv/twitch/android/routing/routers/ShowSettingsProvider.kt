package tv.twitch.android.routing.routers

/**
 * A screen that can open its own settings.
 */
interface ShowSettingsProvider {
    fun showSettings()
}
