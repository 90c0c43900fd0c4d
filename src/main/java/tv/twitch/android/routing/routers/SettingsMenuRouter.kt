package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

/**
 * Routes to the settings menu, which the toolbar's profile icon opens.
 */
interface SettingsMenuRouter {
    fun showSettingsMenu(activity: FragmentActivity)
}
