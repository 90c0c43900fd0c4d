/*
 * A single route that takes an activity to its landing screen.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface LandingRouter {
    fun navigateToLandingScreen(activity: FragmentActivity)
}
