/*
 * Implements DebugRouter by opening a new DebugSettingsDialog for the activity through the
 * fragment router, under the fixed tag "DebugSettingsDialog".
 */
package tv.twitch.android.feature.viewer.main.debug

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.routing.routers.DebugRouter
import tv.twitch.android.routing.routers.IFragmentRouter

class DebugRouterImpl @Inject constructor(
        private val activity: FragmentActivity,
        private val fragmentRouter: IFragmentRouter
) : DebugRouter {
    override fun showDebugSettingsDialog() {
        fragmentRouter.removeAndShowFragment(activity, DebugSettingsDialog(), "DebugSettingsDialog")
    }
}
