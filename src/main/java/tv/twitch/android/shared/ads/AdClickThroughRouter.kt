package tv.twitch.android.shared.ads

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.routing.routers.BrowserRouter

/**
 * Opens an ad's click-through page in the browser. A phone held in landscape (the player full
 * screen) goes back to its usual orientation first, so the app is not left turned on return.
 */
class AdClickThroughRouter @Inject constructor(
    private val browserRouter: BrowserRouter,
    private val experience: Experience,
) {
    fun launchBrowserWithUrl(
        activity: FragmentActivity,
        url: String?,
        showTwitchHostWarning: Boolean,
        shouldPlayerEnterPiP: Boolean = false,
    ) {
        if (experience.isPhoneAndLandscapeMode(activity)) {
            experience.resetOrientation(activity)
        }
        browserRouter.launchBrowserWithUrl(
            activity,
            url,
            showTwitchHostWarning,
            shouldPlayerEnterPiP = shouldPlayerEnterPiP,
        )
    }
}
