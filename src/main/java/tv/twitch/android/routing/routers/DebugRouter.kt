/*
 * One route to the debug settings dialog, taking no arguments at all.
 */
package tv.twitch.android.routing.routers

interface DebugRouter {
    fun showDebugSettingsDialog()
}
