package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

/**
 * Starts outside activities, such as an ACTION_VIEW for a url.
 */
interface ActivityRouter {
    fun startActionViewActivityForUrl(activity: FragmentActivity, url: String)
}
