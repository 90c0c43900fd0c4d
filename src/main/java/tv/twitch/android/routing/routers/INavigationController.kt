package tv.twitch.android.routing.routers

import android.os.Bundle
import tv.twitch.android.routing.Destinations

interface INavigationController {
    /**
     * @param screenName the medium of the navigation, for tracking.
     */
    fun navigateTo(destination: Destinations, args: Bundle = Bundle(), screenName: String? = null)
}
