package tv.twitch.android.app.core.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.LandingActivity
import tv.twitch.android.routing.routers.LandingRouter

/**
 * Goes back to the launcher, which sends a logged-out user to the login screen and a logged-in
 * one to the main screen. The screens behind are cleared, so none of them stays open for an
 * account that is no longer logged in.
 */
class LandingRouterImpl @Inject constructor() : LandingRouter {
    override fun navigateToLandingScreen(activity: FragmentActivity) {
        val intent = Intent(activity, LandingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
