/*
 * Opens a given link externally: each call logs the URL at info level, then hands it with the
 * hosting activity to the browser router, passing false and null for the remaining parameters.
 */
package tv.twitch.android.feature.theatre.watchparty.continuewatching

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.util.Logger

class ContinueWatchingRouter @Inject constructor(
    private val activity: FragmentActivity,
    private val browserRouter: BrowserRouter
) {
    fun navigateToPrimeVideo(url: String) {
        Logger.i("Opening external link to Prime Video: $url")

        browserRouter.launchBrowserWithUrl(
            activity,
            url,
            false,
            null
        )
    }
}
