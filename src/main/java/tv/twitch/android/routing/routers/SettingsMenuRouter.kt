package tv.twitch.android.routing.routers

/**
 * Routes to the settings menu. Callers only hold it, so it has no members of its own.
 */
interface SettingsMenuRouter
